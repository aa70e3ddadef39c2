/*
 * Shows a form for requesting one booking on a given date, either from a chosen start time to an
 * end time or for the whole day, and returns the finished request to the activity that opened it.
 * The fragment only displays things: every UI event goes to NewBookingRequestPresenter, which
 * keeps the request and calls back through INewBookingRequestView to update labels, the error pill
 * and the action button. Starting values come from an activity-scoped NewLeaveRequestViewModel
 * once the view exists. The presenter is attached in onCreateView and detached in onDestroyView,
 * so it has a view exactly while the binding does.
 */
package com.ralvinia.home.features.bookings.request.create.booking

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentNewBookingRequestBinding
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestViewModel
import java.util.Calendar

class NewBookingRequestFragment : Fragment(), ITaggedFragment, INewBookingRequestView {
    override val TAG = "NewBookingRequestFragment"

    private val presenter: NewBookingRequestPresenter = NewBookingRequestPresenter()

    private var _binding: FragmentNewBookingRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView and throws outside that window. The
     * presenter is detached in the same step, so its callbacks cannot reach a cleared binding.
     */
    private val binding get() = _binding!!

    private var viewModel: NewLeaveRequestViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewBookingRequestBinding.inflate(inflater, container, false)
        // Attached before any listener is set, so presenter calls made from setupView and
        // populateView have a view to update.
        presenter.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupToolbar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The view model is shared with the activity, so values placed there before this
            // screen are visible here. This step runs after onViewCreated, so the binding and
            // listeners are already in place when populateView pushes values.
            viewModel = ViewModelProviders.of(it).get(NewLeaveRequestViewModel::class.java)
            populateView()
        }
    }

    /**
     * Order matters here. The child must come before serviceFkey because the subtitle lookup
     * searches the child's services. The start time must come before the end time because end
     * validation compares against the stored start. Times are passed on unchanged, so they must
     * already be in the presenter's "hh:mm a" input format. An empty end time is not passed on.
     */
    private fun populateView() {
        viewModel?.child?.let { presenter.setChild(it) }
        viewModel?.serviceFkey?.let { presenter.setServiceFkey(it) }
        viewModel?.startDate?.let { presenter.setDate(it) }
        viewModel?.startTime?.let { presenter.setStartTime(it) }
        viewModel?.endTime?.let {
            if(it.isNotEmpty()) {
                presenter.setEndTime(it)
            }
        }
    }

    private fun setupView() {
        with(binding) {
            // Checked means DAILY, which swaps both time fields for "any time" and always allows
            // saving. Unchecked means HOURLY, where saving needs both times. The button is
            // re-evaluated here because setRequestSelectionType does not update it.
            cbAllDayAnyTime.setOnCheckedChangeListener { _, isChecked ->
                val selectionType: EnumNewBookingSelectionType = if (isChecked) {
                    EnumNewBookingSelectionType.DAILY
                } else {
                    EnumNewBookingSelectionType.HOURLY
                }
                presenter.setRequestSelectionType(selectionType)
                setActionButtonEnabled(presenter.isActionButtonEnabled())
            }
            // The presenter opens a picker for these clicks only in HOURLY mode.
            tvStart.setOnClickListener { presenter.updateStartTime() }
            tvEnd.setOnClickListener { presenter.updateEndTime() }
            footerLayout.getActionButton().setOnClickListener { presenter.saveRequest() }
            // Only afterTextChanged is used, and each edit pushes the whole current text into the
            // request.
            tvComment.setTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.setComment(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // The error pill is styled once here and after that is only shown or hidden. The same
            // end-before-start message appears whether a start or an end time was rejected.
            activity?.let {
                pvNewBookingRequestError.ivPillIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_sad_msg))
                pvNewBookingRequestError.tvPillTitle.setTextColor(ContextCompat.getColor(it, R.color.color_mars_red_3))
                pvNewBookingRequestError.tvPillTitle.text = getString(R.string.booking_request_end_before_start)
            }
            // Sets the button from the presenter's state before any view-model values arrive.
            setActionButtonEnabled(presenter.isActionButtonEnabled())
        }
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
            (it.supportActionBar as? Toolbar)?.setNavigationIcon(R.drawable.ic_close)
            it.supportActionBar?.title = getString(R.string.booking_request)
        }
    }


    override fun setTitle(title: String) {
        binding.vHeaderView.setTitle(title)
    }

    override fun setSubtitle(serviceName: String) {
        binding.vHeaderView.setSubtitle(serviceName)
    }

    override fun setStart(time: String) {
        binding.tvStart.setText(time)

    }

    override fun setEnd(time: String) {
        binding.tvEnd.setText(time)

    }

    /**
     * Left empty: the only caller shown passes back text that came from tvComment itself, so the
     * field already shows it.
     */
    override fun setComment(comment: String) {
    }

    /**
     * If fragmentManager is null, no dialog appears and callback is never called. The picker opens
     * in 12-hour mode at startTime's hour and minute. The chosen time is rebuilt as zero-padded
     * "HH:mm:ss" and converted to "hh:mm a": hour 14, minute 5, second 0 gives "14:05:00" and then
     * "02:05 PM", the format the presenter's time setters parse.
     */
    override fun showTimePicker(startTime: Calendar, callback: (String) -> Unit) {
        fragmentManager?.let {
            TimePickerDialog.newInstance(
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, second ->
                    callback(DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        "${hourOfDay.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}:${second.toString().padStart(2, '0')}",
                        "HH:mm:ss",
                        "hh:mm a"))
                },
                startTime[Calendar.HOUR_OF_DAY],
                startTime[Calendar.MINUTE],
                false
            ).show(it, "TimePickerDialog")
        }
    }

    /**
     * Puts the request into the activity's own intent under "NEW_BOOKING_REQUEST_RESULT", returns
     * it as an OK result and closes the activity. Nothing happens if the fragment has no activity.
     */
    override fun saveRequest(bookingRequest: NewBookingRequest) {
        activity?.let {
            val resultIntent = it.intent
            resultIntent.putExtra("NEW_BOOKING_REQUEST_RESULT", bookingRequest)
            it.setResult(Activity.RESULT_OK, resultIntent)
            it.finish()
        }
    }

    override fun setVisibilityOfInvalidEndTimeErrorMessage(isVisible: Boolean) {
        binding.pvNewBookingRequestError.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    override fun setActionButtonEnabled(isEnabled: Boolean) {
        binding.footerLayout.getActionButton().isEnabled = isEnabled
    }

    /**
     * When re-enabled, both fields are cleared and refilled from the presenter's stored times,
     * which survive a switch to DAILY. When disabled, both show the "any time" text. Without an
     * activity only the enabled state changes.
     */
    override fun setStartEndTimeEnabled(isEnabled: Boolean) {
        with(binding) {
            tvStart.setEnabled(isEnabled)
            tvEnd.setEnabled(isEnabled)
            activity?.let {
                if (isEnabled) {
                    tvStart.clear()
                    tvEnd.clear()
                    presenter.reloadStartTime()
                    presenter.reloadEndTime()
                } else {
                    tvStart.setText(it.getString(R.string.any_time))
                    tvEnd.setText(it.getString(R.string.any_time))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared, so a late presenter callback
        // finds no view rather than a null binding.
        presenter.detachView()
        _binding = null
    }
}
