/*
 * Lets the user record a new toileting event or edit an existing one for a child. The
 * "CONTRIBUTOR_ACTION" argument picks the mode. In edit mode, the type, date, time and note are
 * prefilled from the event stored on a view model shared through a Koin scope. Type selection
 * comes back from the list adapter, and the pickers for date and time are capped at the present.
 * The chosen values are kept as strings in fields and handed to ToiletingEventViewModel on save.
 * The fragment then watches the call status: success closes the host activity with RESULT_OK, and
 * failure shows a toast.
 */
package com.ralvinia.home.features.health.events.toileting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.databinding.FragmentNewToiletingEventBinding
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.features.health.getTime
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel
import java.util.Calendar
import model.Event
import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

class ToiletingEventFragment : Fragment(), ITaggedFragment,
    ToiletingEventAdapter.ToiletingItemClickListener {

    override val TAG: String = this::class.java.canonicalName

    private var _binding: FragmentNewToiletingEventBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * These are filled from the arguments in onActivityCreated and stay null when an argument is
     * absent.
     */
    private var childFkey: String? = null
    private var serviceFkey: String? = null
    /**
     * Only the value "updated" means edit mode; null or any other value means create mode.
     */
    private var action: String? = null
    private var adapter: ToiletingEventAdapter? = null

    /**
     * date is held as yyyy-MM-dd and time as HH:mm:ss, the raw forms sent to the view model, while
     * the text views show reformatted copies.
     */
    private var date: String? = null
    private var time: String? = null
    /**
     * Kept in step with the notes field through a text listener and starts empty, so a save with
     * no typing sends "".
     */
    private var notes: String = ""


    /**
     * Reuses the scope with this id if one already exists, so the view model resolved from it can
     * be shared with other code using the same scope id and qualifier.
     */
    private val viewModelScope = getKoin().getOrCreateScope(
        "HealthEventDetailsActivity",
        TypeQualifier(HealthEventDetailsActivity::class)
    )
    /**
     * Resolved from the scope on first access; the synchronized lazy makes sure only one
     * resolution happens.
     */
    private val healthEventDetailsViewModel: HealthEventDetailsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        viewModelScope.get<HealthEventDetailsViewModel>()
    }

    private val toiletingViewModel: ToiletingEventViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewToiletingEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Arguments must be read first because isEditing depends on action. The initial type must also
     * be set before setUpRecyclerView, which passes that value to the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            childFkey = it.getString("CHILD_FKEY")
            serviceFkey = it.getString("SERVICE_FKEY")
            action = it.getString("CONTRIBUTOR_ACTION")
        }
        if (isEditing()) {
            // This is null when there is no selected event or its action maps to no enum value.
            toiletingViewModel.selectedItemLiveData.value = getEditedEventType()
        } else {
            // Clearing it in create mode keeps a previously stored event from being used by the
            // prefill and update paths.
            healthEventDetailsViewModel.selectedEvent = null
        }
        setUpObservers()
        setUpViews()
        setUpRecyclerView()
    }

    private fun setUpObservers() {
        toiletingViewModel.observeNetworkConnection(NetworkConnectionManager.getNetworkConnectionStatusLiveData())
        toiletingViewModel.saveButtonStatus.observe(viewLifecycleOwner, {
            // The save button's enabled state follows the view model's saveButtonStatus.
            binding.bfToiletingSave.getActionButton().isEnabled = it
        })

        toiletingViewModel.apiCallStatusLiveData.observe(viewLifecycleOwner, {
            when (it) {
                SimpleApiCallStatus.SUCCESS -> {
                    logAnalytics()
                    binding.lvNewToiletingEvent.setVisibility(false)
                    // The result is set before finish so the caller receives RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                SimpleApiCallStatus.FAILED -> {
                    binding.lvNewToiletingEvent.setVisibility(false)
                    showToastErrorMessage()
                }
                SimpleApiCallStatus.IN_PROGRESS -> {
                    binding.lvNewToiletingEvent.setVisibility(true)
                }
            }
        })
    }

    private fun showToastErrorMessage() {
        context?.let {
            // The wording depends on whether an update or a create failed.
            val errorMessageId = if (isEditing()) {
                R.string.update_event_error_message
            } else {
                R.string.create_new_event_error_message
            }
            Toast.makeText(
                it,
                getString(errorMessageId),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setUpRecyclerView() {
        // The adapter gets this fragment as its click listener, along with the mode flag and the
        // selection as it stands now; later changes reach the view model through onItemSelected.
        adapter = ToiletingEventAdapter(
            this,
            toiletingViewModel.getAvailableToiletingEvents(), isEditing(),
            toiletingViewModel.selectedItemLiveData.value
        )
        binding.rvToileting.layoutManager = LinearLayoutManager(activity)
        binding.rvToileting.adapter = adapter
    }

    private fun isEditing() = action == "updated"

    /**
     * Converts the stored event's action string to an EnumEventType; a null event or action yields
     * null.
     */
    private fun getEditedEventType() =
        healthEventDetailsViewModel.selectedEvent?.action?.let { EnumEventType.getEnumByValue(it) }

    private fun setUpViews() {
        val today = DateTime.now()
        setUpSaveButton()
        setUpDatePicker(today)
        setUpTimePicker(today)
        // The listener keeps notes current; in edit mode the stored note is then written into the
        // field.
        binding.txtToiletingNotes.onTextChanged { notes = it }

        if (isEditing()) {
            healthEventDetailsViewModel.selectedEvent?.note?.let {
                binding.txtToiletingNotes.setText(it)
            }
        }
    }

    private fun setUpSaveButton() {
        binding.bfToiletingSave.getActionButton().setOnClickListener {
            if (isEditing()) {
                updateToiletingEvent()
            } else {
                saveToiletingEvent()
            }
        }
    }

    private fun saveToiletingEvent() {
        // The type sent is whatever selectedItemLiveData holds at click time, which may be null if
        // nothing was picked.
        toiletingViewModel.createToiletingEvent(
            childFkey,
            serviceFkey,
            date,
            time,
            toiletingViewModel.selectedItemLiveData.value,
            notes
        )
    }

    /**
     * No type is passed on update. The stored eventTime goes along with the current date and time
     * fields.
     */
    private fun updateToiletingEvent() {
        val eventId = healthEventDetailsViewModel.selectedEvent?.id
        val eventTime = healthEventDetailsViewModel.selectedEvent?.eventTime
        toiletingViewModel.updateToiletingEvent(
            eventId,
            date,
            time,
            eventTime,
            notes
        )
    }

    private fun setUpDatePicker(today: DateTime) {
        (if (isEditing()) {
            healthEventDetailsViewModel.selectedEvent?.eventDate
        } else {
            today.toString("yyyy-MM-dd")
        })?.let {
            setDate(it)
        }

        binding.tvDate.setOnClickListener {
            showCalendarPicker {
                // The time check runs before setDate, against the newly picked date rather than
                // the previous one.
                checkTimeWithADate(it)
                setDate(it)
            }
        }
    }

    // When today is picked, a time later than now is reset to the current time.
    internal fun checkTimeWithADate(date: String) {
        // Copied to a local so the null check can smart-cast the mutable property. Example: if
        // today is picked, the stored time is 23:00:00 and it is now 14:05, time is reset to the
        // current time.
        val time = this.time
        if (DateUtilities.isDateToday(date, "yyyy-MM-dd")
            && time != null && TimeUtilities.isTimeInTheFuture(time, "HH:mm:ss")
        ) {
            val todayTime = DateTime.now().toString("HH:mm:ss")
            setTime(todayTime)
        }
    }

    private fun setUpTimePicker(today: DateTime) {
        (if (isEditing()) {
            // In edit mode the time comes from the stored event via getTime; if that is null, the
            // field stays empty.
            healthEventDetailsViewModel.selectedEvent?.getTime()
        } else {
            today.toString("HH:mm:ss")
        })?.let {
            setTime(it)
        }

        binding.tvTime.setOnClickListener {
            showTimePicker {
                setTime(it)
            }
        }
    }

    internal fun setDate(selectedDate: String) {
        // The raw value is stored and the view shows it reformatted from yyyy-MM-dd to dd MMM
        // yyyy.
        date = selectedDate
        binding.tvDate.setText(DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            selectedDate, "yyyy-MM-dd", "dd MMM yyyy"
        ))
    }

    internal fun setTime(selectedTime: String) {
        // For example, 14:30:00 is stored as-is and shown as 02:30 PM.
        time = selectedTime
        binding.tvTime.setText(TimeUtilities.convertStringTimeFormatToAnotherStringTimeFormat(
            selectedTime, "HH:mm:ss", "hh:mm a"
        ))
    }

    private fun showTimePicker(callback: (String) -> Unit) {
        // Copied to a local so the null check can smart-cast the mutable property.
        val date = this.date
        // Past days allow any time; today (or no date) is capped at the current time.
        val timePickerCalendar = if (date != null && !DateUtilities.isDateToday(date, "yyyy-MM-dd")) {
            // This cap is 23:59:59, which leaves every time of day available.
            Timepoint(23, 59, 59)
        } else {
            val todayTimePickerCalendar = Calendar.getInstance()
            Timepoint(
                todayTimePickerCalendar.get(Calendar.HOUR_OF_DAY),
                todayTimePickerCalendar.get(Calendar.MINUTE),
                todayTimePickerCalendar.get(Calendar.SECOND)
            )
        }

        activity?.supportFragmentManager?.let {
            // The false argument selects the 12-hour clock; the picked hour, minute and second are
            // merged into one time string for the callback.
            val timePickerDialogCustom = TimePickerDialog.newInstance({ _, hourOfDay, minute, second ->
                val time = TimeUtilities.mergeCalendarTime(hourOfDay, minute, second)
                callback.invoke(time)
            }, false)
            timePickerDialogCustom.setMaxTime(timePickerCalendar)
            timePickerDialogCustom.show(it, "TimePickerDialog")
        }
    }

    private fun showCalendarPicker(callback: (String) -> Unit) {
        activity?.supportFragmentManager?.let {
            val datePickerDialogCustom = DatePickerDialog.newInstance { _, year, monthOfYear, dayOfMonth ->
                val date = DateUtilities.mergeCalendarDate(year, monthOfYear + 1, dayOfMonth)
                callback.invoke(date)
            }
            // Capping at the current moment keeps future dates from being chosen.
            datePickerDialogCustom.maxDate = Calendar.getInstance()
            datePickerDialogCustom.show(it, "DatePickerDialog")
        }
    }

    override fun onItemSelected(item: EnumEventType) {
        // postValue applies the value later on the main thread, so a read straight after this call
        // may still see the old type.
        toiletingViewModel.selectedItemLiveData.postValue(item)
    }

    private fun logAnalytics() {
        context?.let {
            if (isEditing()) {
                // In edit mode the note event is logged only when the text differs from the stored
                // note, with a missing note treated as "".
                if ((healthEventDetailsViewModel.selectedEvent?.note ?: "") != notes) {
                    logNotesAnalytics()
                }

                val analyticsLoggerEvent = AnalyticsEventLogger(it)
                analyticsLoggerEvent.logEvent("health_edit_toileting_event")
            } else {
                // In create mode any non-blank note counts as an added note, and the selected type
                // goes in the "type" parameter.
                if (notes.isNotBlank()) {
                    logNotesAnalytics()
                }

                val params = Bundle().apply {
                    putString("type", toiletingViewModel.selectedItemLiveData.value?.toString())
                }
                val analyticsLoggerEvent = AnalyticsEventLogger(it)
                analyticsLoggerEvent.logEvent("health_add_toileting_event", params)
            }
        }
    }

    private fun logNotesAnalytics() {
        val context = this.context
        if (context != null) {
            AnalyticsEventLogger(context).logEvent("health_add_toileting_note")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself lives
        // on.
        _binding = null
    }
}
