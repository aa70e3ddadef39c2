/*
 * Hosts the new leave request flow. It reads the launch extras, copies them into an
 * activity-scoped NewLeaveRequestViewModel, then adds the hour-range or date-range fragment to
 * flContainerLayout depending on the input range type. onCreate fixes this order: the view model
 * is filled from fields that loadArguments sets, and the fragment is added only after that. The
 * toolbar shows a close icon, and leaving through it or the back button plays the bottom_down exit
 * animation.
 */
package com.ralvinia.home.features.bookings.request.create.leave

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityNewLeaveRequestBinding
import com.ralvinia.home.features.bookings.request.create.leave.daily.NewLeaveRequestByDateFragment
import com.ralvinia.home.features.bookings.request.create.leave.hourly.NewLeaveRequestByHourFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.bookings.EnumInputRangeType
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.repositories.ParentGuardianRepository
import java.util.Locale

class NewLeaveRequestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewLeaveRequestBinding
    /**
     * Empty when the launcher passes no child key; it is then still used for the child lookup in
     * setupViewModel.
     */
    private var childFkey : String = ""
    private var serviceFkey: String? = null
    private var leaveType: EnumLeaveRequestType? = null
    /**
     * Stays DATE when the extra is missing or is not an EnumInputRangeType, so the date-range
     * fragment is the default.
     */
    private var inputRangeType: EnumInputRangeType = EnumInputRangeType.DATE
    private var startDate: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var bookingFkey: String? = null

    /**
     * Extra keys callers must use when launching this activity. INPUT_RANGE_TYPE must hold a
     * Serializable EnumInputRangeType; every other key holds a String.
     */
    object ArgumentKeys {
        const val SELECTED_CHILD_FKEY = "selectedChildFkey"
        const val SELECTED_SERVICE_FKEY = "selectedServiceFkey"
        const val INPUT_RANGE_TYPE = "inputRangeType"
        const val START_DATE = "startDate"
        const val START_TIME = "startTime"
        const val END_TIME = "endTime"
        const val BOOKING_FKEY = "bookingFkey"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewLeaveRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupViewModel, which reads only the fields set here.
        loadArguments()
        setupViewModel()
        setupView()
    }

    private fun loadArguments() {
        // With no extras at all, every field keeps its default.
        intent?.extras?.let { bundle ->
            bundle.getString(ArgumentKeys.SELECTED_CHILD_FKEY, "").let { childFkey ->
                this.childFkey = childFkey
            }
            (bundle.getSerializable(ArgumentKeys.INPUT_RANGE_TYPE) as? EnumInputRangeType)?.let { inputRangeType ->
                this.inputRangeType = inputRangeType
            }
            bundle.getString(ArgumentKeys.START_DATE)?.let { startDate ->
                this.startDate = startDate
            }
            bundle.getString(ArgumentKeys.START_TIME)?.let { startTime ->
                this.startTime = startTime
            }
            bundle.getString(ArgumentKeys.END_TIME)?.let { endTime ->
                this.endTime = endTime
            }
            bundle.getString(ArgumentKeys.BOOKING_FKEY)?.let { bookingFkey ->
                this.bookingFkey = bookingFkey
            }
            bundle.getString(ArgumentKeys.SELECTED_SERVICE_FKEY)?.let { serviceFkey ->
                this.serviceFkey = serviceFkey
            }
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity, so it outlives configuration changes and is
        // the same instance for any later request made against this activity.
        val viewModel = ViewModelProviders.of(this).get(NewLeaveRequestViewModel::class.java)
        viewModel.leaveType = leaveType
        // The child is set only when the repository already holds a value and it contains a child
        // with childFkey. Otherwise the view model keeps whatever child it had.
        ParentGuardianRepository().getParentGuardian().value?.getChildByFkey(childFkey)?.let { selectedChild ->
            viewModel.child = selectedChild
        }
        // A missing extra leaves the view model's existing value untouched.
        startDate?.let { viewModel.startDate = it }
        startTime?.let { viewModel.startTime = it }
        endTime?.let { viewModel.endTime = it }
        bookingFkey?.let { viewModel.bookingFkey = it }
        // Unlike the fields above, this is assigned even when null, so a missing service extra
        // clears it.
        viewModel.serviceFkey = serviceFkey
    }

    override fun onBackPressed() {
        // The transition is overridden after finishing starts, so the exit uses nothing for the
        // incoming screen and bottom_down for this one.
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    fun setTitleForRequestType(type: EnumLeaveRequestType?) {
        supportActionBar?.let { actionBar ->
            val leaveTypeName = type?.name?.lowercase(Locale.ROOT)?.replaceFirstChar { if (it.isLowerCase()) it.uppercase() else it.toString() }
            actionBar.title = getString(R.string.notify_leave_type, leaveTypeName)
        }
    }

    private fun setupView() {
        setupToolbar()

        // Any other range type adds no fragment and leaves the container empty.
        when (inputRangeType) {
            EnumInputRangeType.TIME -> {
                val fragmentHelper = FragmentHelpers(supportFragmentManager)
                fragmentHelper.addFragment(
                    R.id.flContainerLayout,
                NewLeaveRequestByHourFragment(),
                false)
            }
            EnumInputRangeType.DATE -> {
                val fragmentHelper = FragmentHelpers(supportFragmentManager)
                fragmentHelper.addFragment(
                    R.id.flContainerLayout,
                NewLeaveRequestByDateFragment(),
                false)
            }
            else -> {}
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.tbNewLeaveRequest)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Set after the up button is enabled, so the close icon replaces the default up arrow.
        binding.tbNewLeaveRequest.setNavigationIcon(R.drawable.ic_close)
        setTitleForRequestType(leaveType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar close button goes through onBackPressed so it plays the same exit
            // animation; returning true marks the click as handled.
            android.R.id.home -> {
                // Handle the back button click here
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
