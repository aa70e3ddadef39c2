/*
 * Shows the foods already picked in the shared nutrition view model, lets the user set a meal type
 * and a time, and saves them as a new or an edited nutrition event. Both view models come from one
 * Koin scope with the id "NewNutritionEventActivity", so the food list and the edited event are
 * shared with the rest of that flow. Setup runs in a fixed order. The list is built first, then
 * the LiveData observers push state into the views, then the click handlers send save requests. A
 * status observer closes the host activity with RESULT_OK once a save succeeds.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.MealTimeHelper
import com.ralvinia.home.databinding.FragmentSaveNutritionBinding
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.model.enums.getFormattedName
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.network.errors.UpdateNutritionEventError
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.health.NewNutritionSharedViewModel
import com.ralvinia.home.viewmodels.health.SaveNutritionViewModel

import java.util.Calendar

import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

class SaveNutritionFragment : Fragment(), ITaggedFragment, SaveNutritionListAdapter.AddedNutritionItemClickListener {

    override val TAG: String = SaveNutritionFragment::class.java.canonicalName!!

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSaveNutritionBinding? = null

    private val binding: FragmentSaveNutritionBinding
        get() = _binding!!

    /**
     * The scope is resolved when the fragment is constructed, and getOrCreateScope returns the
     * existing scope for that id, so a recreated fragment gets the same view model instances.
     */
    val viewModelScope: Scope =
        getKoin().getOrCreateScope<NewNutritionEventActivity>("NewNutritionEventActivity")

    /**
     * Lazy, so the shared view model is first resolved in onCreate, when the selected list is
     * checked.
     */
    private val sharedViewModel: NewNutritionSharedViewModel by lazy {
        viewModelScope.get()
    }

    private val viewModel by lazy {
        viewModelScope.get<SaveNutritionViewModel>()
    }

    /**
     * Built once per fragment and kept across view recreation; the fragment itself receives remove
     * clicks.
     */
    private val adapter = SaveNutritionListAdapter(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With nothing to save, the screen backs out right away instead of showing an empty list.
        if (sharedViewModel.selectedNutritionList.value.isNullOrEmpty()) {
            activity?.onBackPressed()
        }

        viewModel.observeNetworkConnection(NetworkConnectionManager.networkConnectionStatusLiveData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSaveNutritionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter is attached before the observers so the first list emission has somewhere to go,
     * and setUpViews runs last so the values it posts reach observers that are already registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        setUpObservers()
        setUpOnClickListeners()
        setUpViews()
    }

    private fun setUpViews() {
        if (sharedViewModel.isEditing()) {
            val editedEvent = sharedViewModel.editedEvent
            if (editedEvent != null) {
                // Only filled when empty, so a time the user already picked survives view
                // recreation; the event's displayTime wins over its eventTime.
                if (viewModel.nutritionTime.value == null) {
                    viewModel.nutritionTime.postValue(editedEvent.displayTime ?: editedEvent.eventTime)
                }
                // The meal type always comes from the event's action, lowercased to match the enum
                // values.
                viewModel.selectedMealType.postValue(EnumEventType.getEnumByValue(editedEvent.action.toLowerCase()))
            } else {
                // Without an edited event there is nothing to update, so the user is told, the
                // error is recorded and the screen backs out.
                showToastErrorMessage(R.string.get_edited_event_error)
                FirebaseCrashlytics.getInstance().recordException(UpdateNutritionEventError("Edit save nutrition - event is null"))
                activity?.onBackPressed()
            }
        } else {
            val time = DateTime.now()
            if (viewModel.nutritionTime.value == null) {
                // For example, 14:05:30 is stored as "14:05:30", the same format setTime parses.
                viewModel.nutritionTime.postValue(time.toString("HH:mm:ss"))
            }
            if (viewModel.selectedMealType.value == null) {
                // The default meal type depends on the current time and is set only if none was
                // chosen before.
                viewModel.selectedMealType.postValue(MealTimeHelper.getDefaultEventTypeForTime(time))
            }
        }
    }

    private fun setUpOnClickListeners() {
        // The meal type label is dimmed and gets no click listener while editing.
        if (sharedViewModel.isEditing()) {
            // If user is editing nutrition event, it cannot change meal type
            binding.tvNutritionMealType.alpha = 0.5f
        } else {
            binding.tvNutritionMealType.setOnClickListener {
                showMealTypeSelectionDialog()
            }
        }
        binding.tvNutritionTime.setOnClickListener {
            // The picked time goes through nutritionTime, and its observer formats it for display.
            showTimePicker { nutritionTime -> viewModel.nutritionTime.postValue(nutritionTime) }
        }
        binding.bfSaveNutrition.getActionButton().setOnClickListener {
            // A null list or a missing edited event makes the tap do nothing.
            val dataToSave = sharedViewModel.selectedNutritionList.value
            if (dataToSave != null) {
                if (sharedViewModel.isEditing()) {
                    sharedViewModel.editedEvent?.let { editedEvent ->
                        viewModel.updateNutritionEvent(editedEvent, dataToSave)
                    }
                } else {
                    viewModel.createNutritionEvent(
                        sharedViewModel.childFkey,
                        sharedViewModel.serviceFkey,
                        dataToSave
                    )
                }
            }
        }
    }

    private fun setUpObservers() {
        viewModel.saveButtonStatus.observe(viewLifecycleOwner) { isEnabled ->
            binding.bfSaveNutrition.getActionButton().isEnabled = isEnabled
        }
        // The whole adapter list is replaced on each emission, including after
        // onRemoveNutritionItemSelected removes an item.
        sharedViewModel.selectedNutritionList.observe(viewLifecycleOwner) { selectedNutrition ->
            adapter.nutritionDetails = selectedNutrition
        }
        viewModel.selectedMealType.observe(viewLifecycleOwner) { selectedMealType ->
            binding.tvNutritionMealType.setText(selectedMealType?.getFormattedName() ?: "")
        }
        viewModel.nutritionTime.observe(viewLifecycleOwner) { nutritionTime ->
            nutritionTime?.let { setTime(it) }
        }
        viewModel.apiCallStatusLiveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                SimpleApiCallStatus.IN_PROGRESS -> {
                    binding.lvSaveNutrition.setVisibility(true)
                }
                SimpleApiCallStatus.SUCCESS -> {
                    binding.lvSaveNutrition.setVisibility(false)
                    // Success ends the whole host activity with RESULT_OK, not just this fragment.
                    activity?.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                SimpleApiCallStatus.FAILED -> {
                    binding.lvSaveNutrition.setVisibility(false)
                    showToastErrorMessage()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The default message is the generic event-creation error; with no context attached, no toast
     * is shown.
     */
    private fun showToastErrorMessage(errorMessageId: Int = R.string.create_new_event_error_message) {
        context?.let {
            Toast.makeText(it, getString(errorMessageId), Toast.LENGTH_LONG).show()
        }
    }

    private fun setUpRecyclerView() {
        binding.rvNutritionAddedFood.layoutManager = LinearLayoutManager(activity)
        binding.rvNutritionAddedFood.adapter = adapter
    }

    override fun onRemoveNutritionItemSelected(item: NutritionDetailModel) {
        sharedViewModel.removeSelectedItem(item)
    }

    /**
     * Converts 24-hour text to 12-hour text with a marker, for example "14:05:30" becomes "02:05
     * PM".
     */
    private fun setTime(selectedTime: String) {
        val newSelectedTime = TimeUtilities.convertStringTimeFormatToAnotherStringTimeFormat(
            selectedTime,
            "HH:mm:ss",
            "hh:mm a"
        )
        binding.tvNutritionTime.setText(newSelectedTime)
    }

    private fun showTimePicker(callback: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // The limit is the current moment, so a time later than now cannot be picked.
        val maxTimepoint = Timepoint(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
        // Nothing is shown if the fragment has no activity.
        activity?.supportFragmentManager?.let {
            // The false argument puts the picker in 12-hour mode; its result is merged into a time
            // string before the callback runs.
            val timePicker = TimePickerDialog.newInstance(
                { _, hourOfDay, minute, second ->
                    val calendarTime = TimeUtilities.mergeCalendarTime(
                        hourOfDay,
                        minute,
                        second
                    )
                    callback(calendarTime)
                },
                false
            )
            timePicker.setMaxTime(maxTimepoint)
            timePicker.show(it, "NutritionTimePickerDialog")
        }
    }

    private fun showMealTypeSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.nutrition_select_meal_type)
        // The dialog rows follow the order of availableMealTypes, and the view model maps indexes
        // to and from the selected type.
        val mealTypes = viewModel.availableMealTypes.map { type -> type.getFormattedName() }
        dialog.listItemsSingleChoice(
            items = mealTypes,
            initialSelection = viewModel.getSelectedMealTypeIndex()
        ) { _, selectedIndex, _ ->
            viewModel.selectedMealType.postValue(viewModel.getMealTypeForIndex(selectedIndex))
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; the adapter and view models stay with the fragment.
        _binding = null
    }
}
