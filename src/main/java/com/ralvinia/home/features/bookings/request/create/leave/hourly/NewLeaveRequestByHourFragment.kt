/*
 * Drives the screen for sending an hourly leave request, either an absence or a holiday, through a
 * LeaveRequestByHourPresenter that calls back into this fragment via ILeaveRequestByHourView. The
 * sequence is: onCreateView inflates the binding and attaches the presenter, onViewCreated picks a
 * default leave type from feature flags, and onActivityCreated copies earlier answers from the
 * activity-scoped NewLeaveRequestViewModel into the presenter. The footer button then sends the
 * request, and the presenter reports back with a success toast, a receipt screen or an error
 * toast. Analytics "start" and "end" actions bracket this flow.
 */
package com.ralvinia.home.features.bookings.request.create.leave.hourly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentNewLeaveRequestByHourBinding
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestByHourView
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestActivity
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestViewModel
import com.ralvinia.home.features.bookings.request.create.leave.receipt.HolidayReceiptFragment
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.UserRepository

class NewLeaveRequestByHourFragment :
    Fragment(),
    ITaggedFragment,
    ILeaveRequestByHourView {

    // region Variables
    private var _binding: FragmentNewLeaveRequestByHourBinding? = null
    override val TAG: String = NewLeaveRequestByHourFragment::class.java.canonicalName as String

    /**
     * Non-null view of _binding. It is only valid between onCreateView and onDestroyView; reading
     * it outside that window throws.
     */
    private val binding: FragmentNewLeaveRequestByHourBinding
        get() = _binding!!

    /**
     * Created once per fragment instance, so it outlives view recreation. Each new view
     * re-attaches in onCreateView.
     */
    private val presenter = LeaveRequestByHourPresenter()
    // endregion

    // region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentNewLeaveRequestByHourBinding.inflate(inflater, container, false)
        // Attached before setupView runs in onViewCreated, so the presenter already has its view
        // when setupView calls setLeaveType.
        presenter.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoping to the activity shares one view model with the hosting activity and its
            // other fragments. That is how values chosen on earlier steps reach this screen.
            viewModel = ViewModelProviders.of(it).get(NewLeaveRequestViewModel::class.java)
            populateView()

            val eventLogger = AnalyticsEventLogger(it)
            eventLogger.logAction(
                AnalyticEventCategory("bookings", "absence"),
                AnalyticEventAction("add", "start")
            )
        }
    }

    private var viewModel: NewLeaveRequestViewModel? = null

    /**
     * Pushes only non-null view model fields, so a null field leaves the presenter's current value
     * in place. Because this runs after setupView, a leaveType stored in the view model overrides
     * the feature-flag default.
     */
    private fun populateView() {
        viewModel?.child?.let {
            presenter.setChild(it)
        }
        viewModel?.leaveType?.let {
            presenter.setLeaveType(it)
        }
        viewModel?.startDate?.let {
            presenter.setStartDate(it)
        }
        viewModel?.startTime?.let {
            presenter.setStartTime(it)
        }
        viewModel?.endTime?.let {
            presenter.setEndTime(it)
        }
        viewModel?.bookingFkey?.let {
            presenter.setBookingFkey(it)
        }
        viewModel?.serviceFkey?.let {
            presenter.setServiceFkey(it)
        }
        // Computed only after the start date and times have been pushed, so the description
        // reflects them.
        setDateTimeDescription(presenter.getDateTimeDescription())

        // Installed here rather than in setupView, so the send button only works once the activity
        // and view model were available.
        binding.footerLayout.getActionButton().setOnClickListener {
            activity?.let {
                val eventLogger = AnalyticsEventLogger(it)
                eventLogger.logAction(
                    AnalyticEventCategory("bookings", "absence"),
                    AnalyticEventAction("add", "end"),
                )
            }
            presenter.sendLeaveRequest()
        }
    }

    private fun setupView() {
        // Default type comes from the flags: only absence disabled gives HOLIDAY, only holiday
        // disabled gives ABSENCE, and both enabled gives ABSENCE. If both are disabled, both
        // buttons are hidden and the second check's ABSENCE is the one that sticks.
        if (FeatureAccessController.isAbsentEnabled().not()) {
            binding.llBtnView.btnAbsence.setVisibility(false)
            presenter.setLeaveType(EnumLeaveRequestType.HOLIDAY)
        }
        if (FeatureAccessController.isHolidayEnabled().not()) {
            binding.llBtnView.btnHoliday.setVisibility(false)
            presenter.setLeaveType(EnumLeaveRequestType.ABSENCE)
        }
        if (FeatureAccessController.isAbsentEnabled() && FeatureAccessController.isHolidayEnabled()) {
            presenter.setLeaveType(EnumLeaveRequestType.ABSENCE)
        }

        // Each type button swaps the card icon and updates the presenter. The buttons' checked
        // state is applied separately in setSelectedRequestType.
        binding.llBtnView.btnHoliday.setOnClickListener {
            presenter.setLeaveType(EnumLeaveRequestType.HOLIDAY)
            context?.let {
                binding.cvRequestCard.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_booking_type_holiday
                    )
                )
            }
        }
        binding.llBtnView.btnAbsence.setOnClickListener {
            presenter.setLeaveType(EnumLeaveRequestType.ABSENCE)
            context?.let {
                binding.cvRequestCard.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_booking_type_absence
                    )
                )
            }
        }
        // Every text edit is pushed to the presenter, so it always holds the current comment.
        binding.tvComment.onTextChanged {
            presenter.setComment(it)
        }
    }

    // endregion

    override fun setTitle(title: String) {
        binding.cvRequestCard.tvTitle.text = title
    }

    override fun setSubtitle(serviceName: String) {
        binding.cvRequestCard.tvServiceName.text = serviceName
    }

    override fun setComment(comment: String) {
        binding.tvComment.setText(comment)
    }

    /**
     * A type other than ABSENCE or HOLIDAY leaves both buttons unchecked. The activity title only
     * changes when the host is a NewLeaveRequestActivity.
     */
    override fun setSelectedRequestType(type: EnumLeaveRequestType) {
        setIsChecked(binding.llBtnView.btnAbsence, type == EnumLeaveRequestType.ABSENCE)
        setIsChecked(binding.llBtnView.btnHoliday, type == EnumLeaveRequestType.HOLIDAY)

        (activity as? NewLeaveRequestActivity)?.setTitleForRequestType(type)
    }

    override fun setDateTimeDescription(dateTimeDescription: String) {
        binding.cvRequestCard.tvTime.text = dateTimeDescription
    }

    private fun setIsChecked(button: MaterialButton, checked: Boolean) {
        button.isChecked = checked
        // The checked button sits slightly higher (1.5 against 1.0) as a visual cue.
        button.elevation = if (checked) 1.5f else 1.0f
    }

    /**
     * Types other than ABSENCE and HOLIDAY show no toast but still close the screen.
     */
    override fun showSuccessMessage(leaveRequestType: EnumLeaveRequestType) {
        when (leaveRequestType) {
            EnumLeaveRequestType.ABSENCE -> {
                safeToast(R.string.absent_request_sent)
            }
            EnumLeaveRequestType.HOLIDAY -> {
                safeToast(R.string.holiday_request_sent)
            }
            else -> {
            }
        }
        activity?.onBackPressed()
    }

    override fun showReceiptView(holidayRequest: NewBookingRequest) {
        // QK-origin users get a toast and the screen closes. Everyone else has the request stored
        // on the shared view model before HolidayReceiptFragment is added into flContainerLayout.
        if (UserRepository().getUserOriginType() == UserRepository.EnumUserOriginType.QK) {
            this.safeToast(getString(R.string.qk_holiday_accepted_message))
            activity?.onBackPressed()
        } else {
            viewModel?.newHolidayRequest = holidayRequest
            fragmentManager?.let {
                FragmentHelpers(it).addFragment(R.id.flContainerLayout, HolidayReceiptFragment(), false)
            }
        }
    }

    override fun showErrorMessage(leaveType: String) {
        context?.let {
            // Duration 1 is Toast.LENGTH_LONG. leaveType is formatted into the leave_request_fail
            // string.
            Toast.makeText(it, getString(R.string.leave_request_fail, leaveType), 1)
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached and the binding cleared so neither keeps the destroyed view.
        // The fragment and presenter stay alive, and the next onCreateView re-attaches.
        presenter.detachView()
        _binding = null
    }
}
