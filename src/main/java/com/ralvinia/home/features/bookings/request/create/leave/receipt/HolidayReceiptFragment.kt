/*
 * Shows the confirmation receipt after a leave request is made, reading the request from a view
 * model scoped to the host activity. onCreateView inflates the binding, onViewCreated wires the
 * back button and sets the toolbar title, and onActivityCreated fetches the view model and then
 * fills the view. The card's title, icon and texts depend on whether the request is a holiday or
 * an absence, and its time line shows either times or formatted dates. The binding is released in
 * onDestroyView.
 */
package com.ralvinia.home.features.bookings.request.create.leave.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentHolidayReceiptBinding
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestViewModel
import com.ralvinia.home.model.enums.bookings.EnumBookingType

class HolidayReceiptFragment : Fragment(), ITaggedFragment {

    override val TAG: String = "HolidayReceiptFragment"

    private var _binding: FragmentHolidayReceiptBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until onActivityCreated, and populateView reads it with safe calls, so a missing
     * activity leaves the receipt unfilled instead of crashing.
     */
    private var viewModel : NewLeaveRequestViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHolidayReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupToolBar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoping to the activity returns the same instance the other fragments of this
            // activity use, which is how the request built earlier reaches this screen.
            viewModel = ViewModelProviders.of(it).get(NewLeaveRequestViewModel::class.java)
        }

        // This has to run after the assignment above, because with a null view model every safe
        // call in populateView is skipped.
        populateView()
    }

    private fun setupToolBar(){
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            title = this@HolidayReceiptFragment.getString(R.string.booking_receipt_confirmed)
        }
    }

    private fun setupView(){
        binding.apply {
            btnHolidayReceiptAction.setOnClickListener {
                // The button only hands control to the activity's back handling and does nothing
                // of its own.
                activity?.onBackPressed()
            }
        }
    }

    private fun populateView(){
        binding.apply {
            viewModel?.newHolidayRequest?.apply {
                // Any other booking type leaves the texts, title and icon as the layout defines
                // them, and only the time and service lines are filled.
                when(this.type){
                    EnumBookingType.HOLIDAY -> {
                        tvHolidayReceiptText.setText(getString(R.string.holiday_receipt_text, getString(R.string.holiday).toLowerCase()))
                        tvHolidayReceiptDesc.setText(getString(R.string.holiday_receipt_text_secondary, getString(R.string.holiday).toLowerCase()))
                        cvHolidayReceiptCard.apply {
                            tvTitle.setText(getString(R.string.holiday))
                            activity?.let {
                                ivIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_booking_type_holiday))
                            }
                        }
                    }
                    EnumBookingType.ABSENT -> {
                        tvHolidayReceiptText.setText(getString(R.string.holiday_receipt_text, getString(R.string.absence).toLowerCase()))
                        tvHolidayReceiptDesc.setText(getString(R.string.holiday_receipt_text_secondary, getString(R.string.absence).toLowerCase()))
                        cvHolidayReceiptCard.apply {
                            tvTitle.setText(getString(R.string.absence))
                            activity?.let {
                                ivIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_booking_type_absence))
                            }
                        }
                    }
                    else -> {}
                }

                // Without both times, show the formatted date range instead
                if(startTime.isNullOrEmpty() || endTime.isNullOrEmpty()){
                    // Each "yyyy-MM-dd" date is turned into the full weekday name, a two-digit day
                    // and the short month, and the two results fill the same date_range string.
                    cvHolidayReceiptCard.tvTime.setText(
                        getString(
                            R.string.date_range,
                            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                                startDate,
                                "yyyy-MM-dd",
                                "EEEE, dd MMM"
                            ),
                            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                                endDate,
                                "yyyy-MM-dd",
                                "EEEE, dd MMM"
                            )
                        )
                    )
                }else {
                    // Here the raw start and end strings go into date_range without reformatting,
                    // so the card shows no dates at all.
                    cvHolidayReceiptCard.tvTime.setText(
                        getString(
                            R.string.date_range,
                            startTime,
                            endTime
                        )
                    )
                }
            }

            viewModel?.child?.services?.let {
                // Takes the first service whose fkey matches the selected one. With no match or a
                // null service list, the service name keeps its layout text.
                it.firstOrNull { it.fkey == viewModel?.serviceFkey }?.let {
                    cvHolidayReceiptCard.tvServiceName.setText(it.name)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy, and any
        // later read of binding fails right away.
        _binding = null
    }
}
