/*
 * Collects the date, time, dosage, unit, method and reason for a medication event and writes each
 * choice into a view model shared with the hosting activity, which then saves or updates the
 * event. Setup runs in onViewCreated. Click listeners open date, time and single-choice list
 * pickers, text watchers push dosage and reason on every edit, and stored values are copied into
 * the views. Observers on the view model's live data then refresh the unit, method, save-button
 * state and loading view, and a CREATED status finishes the activity with RESULT_OK. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ralvinia.home.features.health.medical.medication.create

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputEditText
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentNewMedicationEventBinding
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.NewMedicationViewModel
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NewMedicationEventFragment : Fragment(), ITaggedFragment {

    override val TAG: String = NewMedicationEventFragment::class.java.canonicalName!!

    /**
     * Koin's sharedViewModel scopes this instance to the activity, so the selected medication and
     * the other choices are the ones set by whatever else uses the same activity.
     */
    private val viewModel by sharedViewModel<NewMedicationViewModel>()

    private var _binding: FragmentNewMedicationEventBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; every use below runs while the
     * view exists.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewMedicationEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // Observers are added after the views are filled. If the unit or method live data already
        // holds a value, it replaces the text updateViews copied from medicationDetail.
        addObservers()
    }

    private fun initializeView() {
        with(binding) {
            tvDate.setOnClickListener {
                showDatePicker()
            }
            tvTime.setOnClickListener {
                showTimePicker()
            }

            // With no selected medication, the header icon and name keep their layout defaults.
            viewModel.getSelectedMedication()?.let {
                GlideImageUtilities.loadNonProfilePictureMediaItem(
                    requireContext(),
                    hvNewMedicationEvent.ivEventIcon,
                    it.image,
                    R.drawable.ic_health_medicine
                )

                tvMedicationName.text = it.name
            }

            tvMeasurement.setOnClickListener {
                showUnitSelectionDialog()
            }

            tvMethod.setOnClickListener {
                showMethodSelectionDialog()
            }

            // The dosage and reason rows each contain an edit text with the same id. Searching
            // inside each row finds that row's own field.
            val tiEditText = tvDosage.findViewById<TextInputEditText>(R.id.tiEditText)
            tiEditText.let {
                // The stored dosage is restored before the watcher is attached, so restoring it
                // does not call setMedicationDosage.
                it.setText(viewModel.selectedDosage)
                // setRawInputType changes only the keyboard shown (numeric with a decimal point);
                // it does not swap the field's key listener.
                it.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                it.isSingleLine = true
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Sends the whole current text after every edit, so clearing the field
                        // stores an empty string.
                        viewModel.setMedicationDosage(s.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }

            val tiReasonEditText = tvReason.findViewById<TextInputEditText>(R.id.tiEditText)
            tiReasonEditText.let {
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setMedicationReason(s.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }

            btnNewMedicationSave.setOnClickListener {
                // isEditing picks update or create. Either way the outcome arrives later through
                // eventCreationStatus.
                if (viewModel.isEditing) viewModel.updateMedicalEvent() else viewModel.saveMedicalEvent()
            }

            // Runs last, after all listeners are in place. It shows the stored date and time and,
            // when editing, the existing medicine's values.
            updateViews()
        }
    }

    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val datetime = DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0)
                viewModel.selectedDate =
                    DateUtilities.getStringDatefromDate(datetime.toDate(), "yyyy-MM-dd")

                // Picking today resets the time to now, so the stored time cannot be later than
                // the cap showTimePicker applies. For example, a stored 11:00 PM becomes the
                // current 3:15 PM.
                if (DateUtilities.isDateToday(viewModel.selectedDate, "yyyy-MM-dd")) {
                    viewModel.selectedTime =
                        DateUtilities.getStringDatefromDate(Date(), "h:mm a")
                    setTime()
                }
                setDate()
            }
        )

        val calendar = Calendar.getInstance()
        // Caps the picker at today, so future dates cannot be chosen.
        datePickerDialog.maxDate = calendar
        datePickerDialog.show(requireFragmentManager(), "DatePickerDialog")
    }

    private fun setDate() {
        with(binding) {
            // The date is stored as yyyy-MM-dd and shown as day, short month name and year.
            tvDate.setText(DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                viewModel.selectedDate, "yyyy-MM-dd",
                "dd MMM yyyy"
            ))
        }
    }

    private fun setTime() {
        with(binding) {
            // selectedTime is already kept in display form (h:mm a), so it is shown without
            // conversion.
            tvTime.setText(viewModel.selectedTime)
        }
    }

    private fun showTimePicker() {
        // On today's date the latest allowed time is now. On any other (past) date, the whole day
        // up to 23:59:59 is allowed.
        val maxTime =
            if (DateUtilities.isDateToday(viewModel.selectedDate, "yyyy-MM-dd")) {
                val now = Calendar.getInstance()
                Timepoint(
                    now[Calendar.HOUR_OF_DAY],
                    now[Calendar.MINUTE],
                    now[Calendar.SECOND]
                )
            } else {
                Timepoint(23, 59, 59)
            }

        // The picker opens at midnight, and the false argument selects 12-hour mode.
        val timePickerDialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute

                viewModel.selectedTime = SimpleDateFormat(
                    "h:mm a", Locale.getDefault()
                ).format(calendar.time)

                setTime()
            }, 0, 0, false
        )
        timePickerDialog.setMaxTime(maxTime)
        timePickerDialog.show(requireFragmentManager(), "TimePickerDialog")
    }

    private fun showUnitSelectionDialog() {
        // The dialog opens only if the selected medication has a units list; otherwise the click
        // does nothing.
        viewModel.getSelectedMedication()?.units?.let {
            MaterialDialog(requireContext()).show {
                title(R.string.medication_measurement_picker_title)
                listItemsSingleChoice(
                    items = it,
                    initialSelection = viewModel.getSelectedUnitIndex(),
                    selection = { _, _, text ->
                        viewModel.setMedicationUnit(text.toString())
                    }
                )
            }
        }
    }

    private fun showMethodSelectionDialog() {
        // Same flow as the unit dialog, using the administration options and the selectedMethod
        // observer.
        viewModel.getSelectedMedication()?.administrationOptions?.let {
            MaterialDialog(requireContext()).show {
                title(R.string.medication_method_picker_title)
                listItemsSingleChoice(
                    items = it,
                    initialSelection = viewModel.getSelectedMethodIndex(),
                    selection = { _, _, text ->
                        viewModel.setMedicationMethod(text.toString())
                    }
                )
            }
        }
    }

    private fun addObservers() {
        viewModel.selectedUnit.observe(viewLifecycleOwner, Observer {
            binding.tvMeasurement.setText(it)
        })

        viewModel.selectedMethod.observe(viewLifecycleOwner, Observer {
            binding.tvMethod.setText(it)
        })

        // The save button is enabled exactly while canSave is true.
        viewModel.canSave.observe(viewLifecycleOwner, Observer {
            binding.btnNewMedicationSave.isEnabled = it
        })

        viewModel.eventCreationStatus.observe(viewLifecycleOwner, Observer {
            // A null status is ignored, as are states other than the three handled below.
            it?.let {
                when (it) {
                    EnumEventCreationStatus.CREATING -> {
                        setLoadingViewVisibility(true)
                    }

                    // On success the analytics event is logged before the activity returns
                    // RESULT_OK and closes.
                    EnumEventCreationStatus.CREATED -> {
                        setLoadingViewVisibility(false)
                        createLogs()
                        // activity is read with a safe call because the fragment may already be
                        // detached when the status arrives.
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }

                    // On failure the screen stays open with its input intact, so the user can try
                    // saving again.
                    EnumEventCreationStatus.FAILED -> {
                        setLoadingViewVisibility(false)
                        safeToast(R.string.medication_save_failed)
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.lvMedication
            .setVisibility(isVisible)
    }

    private fun updateViews() {
        setTime()
        setDate()

        with(binding) {
            // Only applies when an existing event with medicine data is loaded, as in the edit
            // flow.
            viewModel.medicationDetail?.let { medicationDetail ->
                medicationDetail.medicine?.let { medicine ->
                    tvDosage.setText(medicine.dosage)
                    tvMethod.setText(medicine.method)
                    tvMeasurement.setText(medicine.unit)
                    tvReason.setText(medicine.reason)
                }
            }
        }
    }

    private fun createLogs() {
        // Uses the same isEditing flag that chose between update and save, so the event name
        // matches the action taken.
        if (viewModel.isEditing) {
            AnalyticsEventLogger(requireContext()).logEvent("health_edit_medical_event")
        } else {
            AnalyticsEventLogger(requireContext()).logEvent("health_add_medical_event")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared. Any later access through
        // binding then throws instead of touching the destroyed views.
        _binding = null
    }
}
