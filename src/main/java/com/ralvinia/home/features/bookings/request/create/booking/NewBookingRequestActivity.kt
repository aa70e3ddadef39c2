/*
 * Screen hosting a booking request form. It reads the child, service, date and times from its
 * launch extras, copies them into an activity-scoped NewLeaveRequestViewModel, then adds
 * NewBookingRequestFragment and sets up a toolbar with a close icon. onCreate must run
 * loadArguments before setupViewModel, since the view model is filled from the fields that step
 * sets. Leaving through back or the toolbar overrides the exit transition.
 */
package com.ralvinia.home.features.bookings.request.create.booking

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityNewLeaveRequestBinding
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestViewModel
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.bookings.EnumInputRangeType
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType
import com.ralvinia.home.repositories.ParentGuardianRepository

class NewBookingRequestActivity : AppCompatActivity() {
    /**
     * Extra keys that callers use when starting this activity; each one is optional.
     */
    object ArgumentKeys {
        const val INPUT_RANGE_TYPE = "inputRangeType"
        const val SELECTED_CHILD_FKEY = "selectedChildFkey"
        const val SELECTED_SERVICE_FKEY = "selectedServiceFkey"
        const val DATE = "date"
        const val START_TIME = "startTime"
        const val END_TIME = "endTime"
    }

    private lateinit var binding: ActivityNewLeaveRequestBinding

    private var childFkey: String? = null
    private var serviceFkey: String? = null
    private var startDate: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Never reassigned here, so the view model always gets ABSENCE.
     */
    private var leaveType: EnumLeaveRequestType = EnumLeaveRequestType.ABSENCE
    private var inputRangeType: EnumInputRangeType = EnumInputRangeType.DATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewLeaveRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadArguments()
        setupViewModel()
        setupView()
    }

    private fun loadArguments() {
        // With no extras, every field keeps its default.
        val bundle = intent?.extras ?: return

        if (bundle.containsKey(ArgumentKeys.SELECTED_CHILD_FKEY)) {
            childFkey = bundle.getString(ArgumentKeys.SELECTED_CHILD_FKEY)
        }

        if (bundle.containsKey(ArgumentKeys.SELECTED_SERVICE_FKEY)) {
            serviceFkey = bundle.getString(ArgumentKeys.SELECTED_SERVICE_FKEY)
        }

        if (bundle.containsKey(ArgumentKeys.INPUT_RANGE_TYPE)) {
            // A missing, null or non-EnumInputRangeType value falls back to DATE.
            inputRangeType = bundle.getSerializable(ArgumentKeys.INPUT_RANGE_TYPE) as? EnumInputRangeType ?: EnumInputRangeType.DATE
        }

        if (bundle.containsKey(ArgumentKeys.DATE)) {
            startDate = bundle.getString(ArgumentKeys.DATE)
        }

        if (bundle.containsKey(ArgumentKeys.START_TIME)) {
            startTime = bundle.getString(ArgumentKeys.START_TIME)
        }

        if (bundle.containsKey(ArgumentKeys.END_TIME)) {
            endTime = bundle.getString(ArgumentKeys.END_TIME)
        }
    }

    private fun setupViewModel() {
        // Scoped to this activity, so any later request for the same class through this activity's
        // provider gets this instance, with the values set below.
        val viewModel = ViewModelProviders.of(this).get(NewLeaveRequestViewModel::class.java)
        viewModel.leaveType = leaveType

        // Reads the repository's current cached value. If that value is null, or no child's fkey
        // equals childFkey, viewModel.child keeps whatever it already holds.
        val children = ParentGuardianRepository().getParentGuardian().value?.children
        val child = children?.firstOrNull { it.fkey == childFkey }

        child?.let {
            viewModel.child = it
        }

        // Assigned even when null, unlike the date and times, which only overwrite the view model
        // when an extra supplied them.
        viewModel.serviceFkey = serviceFkey

        startDate?.let { viewModel.startDate = it }
        startTime?.let { viewModel.startTime = it }
        endTime?.let { viewModel.endTime = it }
    }

    private fun setupView() {
        setupToolbar()
        val fragmentManager = supportFragmentManager
        val fragmentHelpers = FragmentHelpers(fragmentManager)
        // Added after setupViewModel, so the view model already holds the arguments when the
        // fragment is created.
        fragmentHelpers.addFragment(R.id.flContainerLayout, NewBookingRequestFragment(), false)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.tbNewLeaveRequest)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.booking_request)
        }
        binding.tbNewLeaveRequest.setNavigationIcon(R.drawable.ic_close)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the transition for the finish triggered by super.onBackPressed().
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's close icon arrives as the home item and is routed through
            // onBackPressed, so it gets the same exit transition.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
