/*
 * Records a sleep event for a child: the user picks slept well or slept poorly, asleep and wake-up
 * times and an optional note, and each choice is written straight into SleepEventViewModel.
 * Touching a time field stores which field is pending in timeType and opens a time picker, whose
 * callback formats the picked time and routes it to that field. The view model's hasValidData
 * enables or disables the save button, and eventState drives the saving spinner, the failure
 * toast, or analytics logging followed by finishing the activity with RESULT_OK. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ralvinia.home.features.health.events.sleep

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.databinding.FragmentSleepEventBinding
import com.ralvinia.home.model.mapper.addOnClickListener
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.SleepEventViewModel
import com.ralvinia.sputnik.type.ChildEventAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SleepEventFragment : Fragment(), ITaggedFragment, TimePickerDialog.OnTimeSetListener {
    companion object {
        /**
         * Toast text shown when the child or service key is missing at save time.
         */
        const val CHILD_SERVICE_ID_NOT_FOUND = "No Child/Service linked, unable to save"
        /**
         * ASLEEP_TIME and WAKEUP_TIME are the values stored in timeType to route a picker result
         * to a field.
         */
        const val ASLEEP_TIME = 0
        const val WAKEUP_TIME = 1
    }

    override val TAG = SleepEventFragment::class.java.canonicalName!!
    private var childFkey: String? = null
    private var serviceFkey: String? = null
    internal val viewModel: SleepEventViewModel by viewModel()
    /**
     * Set by a touch on a time field and reset to -1 after each picker result, so -1 means no
     * field is waiting and the result is dropped.
     */
    private var timeType: Int = -1
    private var _binding: FragmentSleepEventBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so observers are tied to
     * viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Either key may be absent from the arguments; this is checked only when the save button
        // is pressed.
        childFkey = arguments?.getString("CHILD_FKEY")
        serviceFkey = arguments?.getString("SERVICE_FKEY")
        _binding = FragmentSleepEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        addObservers()
    }

    private fun setUpView() {
        with(binding) {
            // Each choice toggles its own icon and always resets the other, so at most one of the
            // two is ticked at a time.
            gpSleptWell.addOnClickListener {
                setIsSelected(
                    ivSleptWellIcon,
                    R.drawable.ic_check_tick,
                    R.drawable.ic_sleep_slept_well,
                    ChildEventAction.SLEPT_WELL
                )
                setUnSelected(ivSleptPoorlyIcon, R.drawable.ic_sleep_slept_poorly)
            }

            gpSleptPoorly.addOnClickListener {
                setIsSelected(
                    ivSleptPoorlyIcon,
                    R.drawable.ic_check_tick,
                    R.drawable.ic_sleep_slept_poorly,
                    ChildEventAction.SLEPT_POORLY
                )
                setUnSelected(ivSleptWellIcon, R.drawable.ic_sleep_slept_well)
            }

            asleepTime.tiEditText.onClicked(ASLEEP_TIME)
            wakeUpTime.tiEditText.onClicked(WAKEUP_TIME)

            txtNotes.onTextChanged {
                viewModel.note = it
            }

            footerView.getActionButton().setOnClickListener {
                // When safeLet yields null, the elvis fallback shows the missing-key toast instead
                // of saving.
                LanguageUtilities.safeLet(childFkey, serviceFkey) { sChildFkey, sServiceFkey ->
                    viewModel.saveEvent(sChildFkey, sServiceFkey)
                } ?: showToast(CHILD_SERVICE_ID_NOT_FOUND)
            }
        }
    }

    private fun addObservers() {
        viewModel.hasValidData.observe(viewLifecycleOwner) {
            binding.footerView.getActionButton().setIsEnabled(it)
        }
        viewModel.eventState.observe(viewLifecycleOwner) {
            when (it) {
                is SleepEventViewModel.EventState.IsSaving -> {
                    // Disabling the button while saving blocks a second save from a double tap.
                    binding.footerView.getActionButton().setIsEnabled(false)
                    binding.loadingView.setVisibility(true)
                }

                is SleepEventViewModel.EventState.Saved -> {
                    // Analytics are logged before finish, while the activity and view model values
                    // are still reachable.
                    logAnalytics()
                    binding.loadingView.setVisibility(false)
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                is SleepEventViewModel.EventState.Failed -> {
                    binding.footerView.getActionButton().setIsEnabled(true)
                    binding.loadingView.setVisibility(false)
                    // A blank error message from the view model falls back to the generic error
                    // string.
                    showToast(
                        if (it.error.isBlank())
                            getString(R.string.create_new_event_error_message)
                        else it.error
                    )
                }
            }
        }
    }

    private fun logAnalytics() {
        activity?.let { it ->
            if (viewModel.note.isNotEmpty()) {
                AnalyticsEventLogger(it).logEvent(
                    "health_add_sleep_note"
                )
            }

            // The type is the selected action's raw value lowercased, or null when no choice is
            // ticked.
            val eventType = viewModel.childEventAction.value?.rawValue
            val bundle = bundleOf(
                "type" to eventType?.lowercase(Locale.getDefault())
            )
            AnalyticsEventLogger(it).logEvent("health_add_sleep_event", bundle)
        }
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        try {
            // Uses today's date with the picked hour and minute, dropping seconds; only the "h:mm
            // a" text is kept, so 22:05 becomes "10:05 PM" in an English locale.
            val datetime = Calendar.getInstance()
            datetime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            datetime.set(Calendar.MINUTE, minute)
            datetime.set(Calendar.SECOND, 0)
            datetime.set(Calendar.MILLISECOND, 0)
            val c = datetime.time
            val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
            c?.let {
                setTimeForViewSelected(sdf.format(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(getString(R.string.unsupported_device_tz))
        }
    }

    private fun setTimeForViewSelected(dateTime: String?) {
        // onTimeSet always passes a formatted string, so the invalid-time branch applies only to a
        // null passed by another caller.
        if (dateTime != null) when (timeType) {
            ASLEEP_TIME -> {
                binding.asleepTime.setHint(R.string.asleep_hint)
                binding.asleepTime.tiEditText.setText(dateTime)
                viewModel.sleepTime.value = dateTime
            }
            WAKEUP_TIME -> {
                binding.wakeUpTime.setHint(R.string.wakeup_hint)
                binding.wakeUpTime.tiEditText.setText(dateTime)
                viewModel.wakeUpTime.value = dateTime
            }
        } else {
            showToast(getString(R.string.invalid_time))
        }
        // Reset after every result so a later picker callback cannot land in the previous field.
        timeType = -1
    }

    // The view's tag holds the drawable currently shown, so a second tap deselects.
    private fun setIsSelected(
        imageView: ImageView,
        selectedResID: Int,
        unSelectedResID: Int,
        childEventAction: ChildEventAction
    ) {
        // The tag records the shown drawable: a first tap sets the tick and the action, and a
        // second tap on the same choice finds the tick in the tag, restores the plain icon and
        // clears the action to null.
        var resID = selectedResID
        if (imageView.tag == selectedResID) {
            viewModel.childEventAction.value = null
            resID = unSelectedResID
        } else {
            viewModel.childEventAction.value = childEventAction
        }
        imageView.setImageResource(resID)
        imageView.tag = resID
    }

    private fun setUnSelected(imageView: ImageView, unSelectedResID: Int) {
        imageView.setImageResource(unSelectedResID)
        imageView.tag = unSelectedResID
    }

    private fun TextInputEditText.onClicked(type: Int) {
        // Returning true consumes every touch, so the field never takes focus or shows the
        // keyboard; only ACTION_UP opens the picker.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    timeType = type
                    openTimeSelector(type == WAKEUP_TIME)
                }
            }
            true
        }
    }

    /**
     * The picker opens at the current time in 12-hour mode; for the wake-up field the max time is
     * now, so a wake-up later today cannot be picked, while the asleep time has no limit.
     */
    private fun openTimeSelector(setMaxTime: Boolean) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = TimePickerDialog.newInstance(
            this,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )
        if (setMaxTime) {
            datePickerDialog.setMaxTime(
                Timepoint(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND)
                )
            )
        }
        // With no attached activity the dialog is not shown, and timeType stays set until the next
        // result.
        activity?.let {
            datePickerDialog.show(it.supportFragmentManager, "TimePickerDialog")
        }
    }

    private fun View.setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // The button's background colour reflects its state: the default colour when enabled, grey
        // when disabled.
        val colorResId = if (isEnabled) R.color.footer_btn_default else R.color.footer_btn_grey
        this.setBackgroundColor(ContextCompat.getColor(context, colorResId))
    }

    private fun showToast(text: String) {
        activity?.let {
            Toast.makeText(it, text, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy; any later access through binding
        // throws.
        _binding = null
    }

}
