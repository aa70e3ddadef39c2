/*
 * Collects a date-based leave request: the fragment inflates a view binding, gives itself to a
 * LeaveRequestByDatePresenter as its view, and passes clicks, comment edits and picker results to
 * that presenter, which updates the screen through the ILeaveRequestByDateView overrides below.
 * Child, leave type, start date and service key come from an activity-scoped
 * NewLeaveRequestViewModel once the activity exists, and a finished request is written back there
 * before a receipt fragment is added. The presenter is attached in onCreateView and detached in
 * onDestroyView, and the binding is usable only between those two calls.
 */
package com.ralvinia.home.features.bookings.request.create.leave.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.databinding.FragmentNewLeaveRequestByDateBinding
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestByDateView
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestActivity
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestViewModel
import com.ralvinia.home.features.bookings.request.create.leave.receipt.HolidayReceiptFragment
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType
import com.ralvinia.home.model.mapper.setVisibility
import java.util.Calendar

class NewLeaveRequestByDateFragment : Fragment(), ITaggedFragment, ILeaveRequestByDateView {
    override val TAG = "NewLeaveRequestByDateFragment"

    private var _binding: FragmentNewLeaveRequestByDateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding, so presenter
     * callbacks must not arrive outside that window.
     */
    private val binding get() = _binding!!

    private val presenter = LeaveRequestByDatePresenter()
    private var viewModel: NewLeaveRequestViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentNewLeaveRequestByDateBinding.inflate(inflater, container, false).also {
        _binding = it
        // Attached here so the presenter already has a view when setupView and populateView call
        // into it.
        presenter.attachView(this)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so this fragment shares the same view model instance as the
            // activity and the other fragments it hosts.
            viewModel = ViewModelProviders.of(it).get(NewLeaveRequestViewModel::class.java)
            // onActivityCreated runs after onViewCreated, so a leave type stored in the view model
            // replaces the default that setupView picked.
            populateView()
        }
        activity?.let {
            AnalyticsEventLogger(it).logAction(AnalyticEventCategory("bookings", "absence"), AnalyticEventAction("add", "start"))
        }
    }

    private fun populateView() {
        viewModel?.child?.let { presenter.setChild(it) }
        viewModel?.leaveType?.let { presenter.setLeaveType(it) }
        viewModel?.startDate?.let {
            presenter.setInitialStartDate(it)
            // Start and end are both set to the initial date, so the request begins as a single
            // day; nothing is set if the presenter leaves initialStartDate null.
            presenter.initialStartDate?.let { date ->
                presenter.setStartDate(date)
                presenter.setEndDate(date)
            }
        }
        viewModel?.serviceFkey?.let { presenter.setServiceFkey(it) }
        presenter.setTitle()
    }

    private fun setupView() = binding.apply {
        tvStart.setOnClickListener { presenter.updateStartDateTime() }
        tvEnd.setOnClickListener { presenter.updateEndDateTime() }
        // The last matching branch wins: absence off and holiday on gives HOLIDAY; holiday off
        // gives ABSENCE; both on gives ABSENCE; both off hides both buttons and still ends on
        // ABSENCE.
        if (!FeatureAccessController.isAbsentEnabled()) {
            llBtnView.btnAbsence.setVisibility(false)
            presenter.setLeaveType(EnumLeaveRequestType.HOLIDAY)
        }
        if (!FeatureAccessController.isHolidayEnabled()) {
            llBtnView.btnHoliday.setVisibility(false)
            presenter.setLeaveType(EnumLeaveRequestType.ABSENCE)
        }
        if (FeatureAccessController.isAbsentEnabled() && FeatureAccessController.isHolidayEnabled()) {
            presenter.setLeaveType(EnumLeaveRequestType.ABSENCE)
        }
        llBtnView.btnHoliday.setOnClickListener { presenter.setLeaveType(EnumLeaveRequestType.HOLIDAY) }
        llBtnView.btnAbsence.setOnClickListener { presenter.setLeaveType(EnumLeaveRequestType.ABSENCE) }
        footerLayout.button.setOnClickListener {
            // Logged on every press before sending, as the end event paired with the start event
            // logged in onActivityCreated.
            activity?.let { fragmentActivity -> AnalyticsEventLogger(fragmentActivity).logAction(AnalyticEventCategory("bookings", "absence"), AnalyticEventAction("add", "end")) }
            presenter.sendLeaveRequest()
        }
        tvComment.onTextChanged { presenter.setComment(it) }

    }

    override fun setTitle(title: String) {
        binding.vHeaderView.setTitle(title)
    }

    override fun setSubtitle(serviceName: String) {
        binding.vHeaderView.setSubtitle(serviceName)
    }

    override fun setStart(date: String) {
        binding.tvStart.setText(date)
    }

    override fun setEnd(date: String) {
        binding.tvEnd.setText(date)
    }

    override fun setComment(comment: String) {
        binding.tvComment.setText(comment)
    }

    override fun setConfirmationMessage(message: String) {
        binding.tvRequestConfirmation.text = getString(R.string.leave_request_confirmation_notification_message, message)
    }

    override fun setSelectedRequestType(type: EnumLeaveRequestType) {
        binding.llBtnView.apply {
            when (type) {
                EnumLeaveRequestType.HOLIDAY -> {
                    setIsChecked(btnHoliday, true)
                    setIsChecked(btnAbsence, false)
                }
                EnumLeaveRequestType.ABSENCE -> {
                    setIsChecked(btnAbsence, true)
                    setIsChecked(btnHoliday, false)
                }
                else -> Unit
            }
        }
        (activity as? NewLeaveRequestActivity)?.setTitleForRequestType(type)
    }

    override fun setTotalSelectedDays(daysSelected: Int) {
        // The count picks the plural form and also fills the placeholder, so 1 and 3 can give
        // different wording.
        binding.footerLayout.setTitle(resources.getQuantityString(R.plurals.days_selected, daysSelected, daysSelected))
    }

    override fun showCalendarPicker(startDate: Calendar, callback: (String) -> Unit) {
        fragmentManager?.let {
            DatePickerDialog.newInstance { _, year, monthOfYear, dayOfMonth ->
                presenter.clearInitialStartDate()
                // monthOfYear is zero-based, so it is incremented and both parts are zero-padded;
                // monthOfYear 0 and dayOfMonth 5 give the suffix "-01-05".
                callback("$year-${(monthOfYear + 1).toString().padStart(2, '0')}-${dayOfMonth.toString().padStart(2, '0')}")
            }.apply {
                // Days before startDate cannot be chosen in the dialog.
                minDate = startDate
            }.show(it, "DatePickerDialog")
        }
    }

    override fun showTimePicker(startTime: Calendar, callback: (String) -> Unit) {
        fragmentManager?.let {
            TimePickerDialog.newInstance({ _, hourOfDay, minute, seconds ->
                callback(DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${"$hourOfDay".padStart(2, '0')}:${"$minute".padStart(2, '0')}:${"$seconds".padStart(2, '0')}", "HH:mm:ss", "hh:mm a"))
            }, startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), false).show(it, "TimePickerDialog")
        }
    }

    override fun showReceiptView(holidayRequest: NewBookingRequest) {
        // The request is stored in the shared view model before the receipt fragment is added, so
        // it can be read from there.
        viewModel?.newHolidayRequest = holidayRequest
        fragmentManager?.let {
            FragmentHelpers(it).addFragment(R.id.flContainerLayout, HolidayReceiptFragment(), false)
        }
    }

    private fun setIsChecked(button: MaterialButton, checked: Boolean) {
        button.isChecked = checked
        // Elevation changes along with the checked state so the chosen button stands out.
        button.elevation = if (checked) 1.5f else 1f
    }

    override fun showErrorMessage(leaveType: String) {
        context?.let {
            Toast.makeText(it, getString(R.string.leave_request_fail, leaveType), Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared, so no presenter call can reach
        // a null binding.
        presenter.detachView()
        _binding = null
    }

}
