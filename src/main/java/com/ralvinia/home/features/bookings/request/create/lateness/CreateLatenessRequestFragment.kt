/*
 * Screen for reporting a late drop-off or late pick-up on one booking. It hands the booking
 * summary and child from the activity's BookingDetailsViewModel to a
 * CreateLatenessRequestPresenter, then renders what the presenter pushes back through
 * ICreateLatenessRequestView: the booking card, the option spinner, a suggested time, the loading
 * view and the result. The time field holds that suggestion, a time picked in the dialog, or
 * nothing after clearing. The presenter is attached in onViewCreated and detached in
 * onDestroyView, the same span in which the binding exists.
 */
package com.ralvinia.home.features.bookings.request.create.lateness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentCreateLatenessRequestBinding
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.home.model.enums.bookings.EnumLatenessType
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.booking.BookingDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CreateLatenessRequestFragment : Fragment(), ITaggedFragment, ICreateLatenessRequestView,
    TimePickerDialog.OnTimeSetListener {

    private var _binding: FragmentCreateLatenessRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Created once in onCreate, so it survives view recreation; only its view reference is swapped
     * in onViewCreated and cleared in onDestroyView.
     */
    private var presenter: CreateLatenessRequestPresenter? = null
    private var bookingDetailsViewModel: BookingDetailsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CreateLatenessRequestPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLatenessRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.attachView(this)

        with(binding) {
            tvCreateLatenessTime.setOnClickListener {
                openTimeSelector()
            }
            // An empty time makes the presenter send a request for the whole booking day instead
            // of a specific time.
            ivCreateLatenessClearTime.setOnClickListener {
                tvCreateLatenessTime.text = ""
                ivCreateLatenessClearTime.visibility = View.GONE
            }
            // The spinner position indexes the presenter's latenessOptions, because both were
            // filled in the same order in setupView.
            btnLatenessSend.setOnClickListener {
                presenter?.sendLatenessRequest(spnCreateLatenessOptions.selectedItemPosition, tvCreateLatenessTime.text.toString(), txtLatenessReason.text.toString())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The context must reach the presenter before the summary below, because setBookingSummary
        // builds the spinner at once and skips it when no context is set.
        activity?.apply {
            bookingDetailsViewModel = ViewModelProviders.of(this)[BookingDetailsViewModel::class.java]
            presenter?.setContext(this)
        }
        // If the summary is missing, the card and spinner stay empty; if the child is missing, a
        // send does nothing.
        bookingDetailsViewModel?.bookingSummary?.let { presenter?.setBookingSummary(it) }
        bookingDetailsViewModel?.child?.let { presenter?.setChild(it) }

        activity?.run {
            // The toolbar calls need AppCompatActivity, so this cast throws for any other host
            // type.
            this as AppCompatActivity

            setSupportActionBar(binding.tbCreateLatenessToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            binding.tbCreateLatenessToolbar.setNavigationIcon(R.drawable.ic_close)
            supportActionBar?.title = getString(R.string.notify_lateness)
        }
    }

    override fun setupBookingCardView(
        startTime: String,
        endTime: String,
        date: String,
        serviceName: String
    ) {
        activity?.let {
            with(binding) {
                cvBookingCard.tvTitle.text = it.getString(R.string.booking)
                cvBookingCard.tvTime.text =
                    it.getString(R.string.create_lateness_time, startTime, endTime, date)
                cvBookingCard.tvServiceName.text = serviceName
            }
        }
    }

    override fun setupSpinnerView(latenessOptions: Array<String>) {
        activity?.run {
            val adapter = ArrayAdapter(this, R.layout.spinner_textview, latenessOptions)
            adapter.setDropDownViewResource(R.layout.spinner_textview)
            binding.spnCreateLatenessOptions.adapter = adapter
            // Each selection maps the position back to the presenter's option, fills in the
            // booking start or end plus fifteen minutes, and relabels the time field to match.
            binding.spnCreateLatenessOptions.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        presenter?.run {
                            val latenessType: EnumLatenessType = this.latenessOptions[position]
                            setSuggestedLatenessTime(latenessType)

                            when (latenessType) {
                                EnumLatenessType.LATE_DROP_OFF -> {
                                    binding.tvCreateLatenessTimeLabel.text = getString(R.string.drop_off_time)
                                }
                                EnumLatenessType.LATE_PICK_UP -> {
                                    binding.tvCreateLatenessTimeLabel.text = getString(R.string.pick_up_time)
                                }
                                else -> {
                                    /* Do Nothing */
                                }
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        /* Do Nothing */
                    }
                }
        }
    }

    private fun openTimeSelector() {
        val now = Calendar.getInstance()
        // The picker opens at the current time in 12-hour mode, and the chosen time arrives in
        // onTimeSet.
        val dialog = TimePickerDialog.newInstance(
            this,
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            false
        )
        activity?.apply {
            dialog.show(this.supportFragmentManager, "TimePickerDialog")
        }
    }

    /**
     * Only hour and minute survive the 'h:mm a' format in the default locale, e.g. hour 14, minute
     * 5 gives '2:05 PM'. The presenter later parses this shape with 'hh:mm a'.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        try {
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = hourOfDay
            cal[Calendar.MINUTE] = minute
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val date = cal.time
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            date?.let {
                binding.tvCreateLatenessTime.text = timeFormat.format(it)
                binding.ivCreateLatenessClearTime.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Unsupported device timezone", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Reveals the clear icon so the suggestion can be dropped for a whole-day request.
     */
    override fun setSuggestedLatenessTime(time: String) {
        binding.tvCreateLatenessTime.text = time
        binding.ivCreateLatenessClearTime.visibility = View.VISIBLE
    }

    /**
     * Runs on the main thread from the presenter's callback. Other booking types get no toast, but
     * the screen still closes.
     */
    override fun showSuccessMessage(type: EnumBookingType) {
        activity?.run {
            when (type) {
                EnumBookingType.LATE_DROPOFF -> {
                    safeToast(getString(R.string.late_drop_off_success))
                }
                EnumBookingType.LATE_PICKUP -> {
                    safeToast(getString(R.string.late_pickup_success))
                }
                else -> {
                    /* Do Nothing */
                }
            }
            onBackPressed()
        }
    }

    /**
     * Mirrors showSuccessMessage with the failure strings; the screen closes on failure too.
     */
    override fun showErrorMessage(type: EnumBookingType) {
        activity?.run {
            when (type) {
                EnumBookingType.LATE_DROPOFF -> {
                    safeToast(getString(R.string.late_drop_off_fail))
                }
                EnumBookingType.LATE_PICKUP -> {
                    safeToast(getString(R.string.late_pick_up_fail))
                }
                else -> {
                    /* Do Nothing */
                }
            }
            onBackPressed()
        }
    }

    override fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.lvLateness.setVisibility(isVisible)
    }

    /**
     * Detaching first means late request callbacks find a null view and do nothing, instead of
     * reaching the binding nulled below.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        _binding = null
    }

    override val TAG: String get() {
        return "CreateLatenessRequestFragment"
    }
}
