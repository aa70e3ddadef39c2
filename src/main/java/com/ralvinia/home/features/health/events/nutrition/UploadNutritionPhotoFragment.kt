/*
 * Lets the user create or edit a nutrition event built around one photo. When opened with an
 * upload option, it starts the camera or gallery once. The image's uri and source type are kept in
 * UploadNutritionPhotoViewModel, together with the name, note, time and meal type from the form,
 * and observers write those values back into the views. Saving updates the edited event or creates
 * a new one, as NewNutritionSharedViewModel.isEditingPhotoItem() decides. The status observer then
 * shows progress, finishes the activity with RESULT_OK, or shows an error toast.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.zhihu.matisse.Matisse
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.MediaRequestCodes
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.media.UploadPhotoBottomSheet.UploadPhotoBottomSheetOptions
import com.ralvinia.home.common.media.getPhoto
import com.ralvinia.home.common.media.showImageGallery
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.common.utilities.MealTimeHelper
import com.ralvinia.home.databinding.FragmentUploadNutritionPhotoBinding
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.model.enums.getFormattedName
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.NewNutritionSharedViewModel
import com.ralvinia.home.viewmodels.health.UploadNutritionPhotoViewModel
import java.util.Calendar
import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

/**
 * Bundle key under which newInstance stores the upload option and onCreate reads it back.
 */
private const val UPLOAD_OPTION = "UPLOAD_OPTION"

class UploadNutritionPhotoFragment : Fragment(), ITaggedFragment {

    override val TAG = UploadNutritionPhotoFragment::class.java.canonicalName!!

    private var _binding: FragmentUploadNutritionPhotoBinding? = null
    private val binding get() = _binding!!

    /**
     * Built when the fragment is constructed. getOrCreateScope returns the open scope with this id
     * if there is one, so every user of this id gets the same shared view model.
     */
    val viewModelScope =
        getKoin().getOrCreateScope("NewNutritionEventActivity", TypeQualifier(NewNutritionEventActivity::class))
    private val sharedViewModel: NewNutritionSharedViewModel by viewModelScope.inject()
    private val viewModel: UploadNutritionPhotoViewModel by viewModel()

    companion object {
        // A null option opens the form without starting the camera or gallery.
        fun newInstance(option: UploadPhotoBottomSheetOptions? = null) = UploadNutritionPhotoFragment().apply {
            arguments = bundleOf(UPLOAD_OPTION to option)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a fragment recreated from saved state does not start the
        // camera or gallery a second time.
        if (savedInstanceState == null) {
            when (arguments?.getSerializable(UPLOAD_OPTION) as? UploadPhotoBottomSheetOptions) {
                // The callback keeps the photo's uri and source type in the view model; for a
                // camera result, onActivityResult only redraws the photo.
                UploadPhotoBottomSheetOptions.PHOTO -> getPhoto { uri, sourceType ->
                    viewModel.capturedMediaUri = uri
                    viewModel.mediaSourceType = sourceType
                }
                UploadPhotoBottomSheetOptions.GALLERY -> showImageGallery(1, MediaRequestCodes.GALLERY_PICKER_CODE)
                null -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUploadNutritionPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lvPhotoNutritionLoading.setVisibility(false)
        setUpViews()
        setUpObservers()
        showPhoto()
    }

    private fun setUpViews() {
        // Copied to a local so it can be smart cast to non-null inside the edit branch.
        val editedEvent = sharedViewModel.editedEvent
        if (sharedViewModel.isEditingPhotoItem() && editedEvent != null) {
            sharedViewModel.selectedNutritionList.value?.firstOrNull()?.let {
                binding.tvPhotoNutritionDescription.setText(it.nutrition.name)
                binding.tvPhotoNutritionNotes.setText(it.note ?: "")
                binding.svPhotoNutritionOffered.isChecked = it.offeredButNotEaten
                // The view model is set directly because the onTextChanged listeners that would
                // copy these texts are only attached further down.
                viewModel.mealName.value = it.nutrition.name
                viewModel.note = it.note ?: ""
            }
            // Seeded only while empty, so a time the user already picked is kept when the view is
            // recreated around the same view model.
            if (viewModel.nutritionTime.value == null) {
                // The event's display time is preferred, with its event time as the fallback.
                viewModel.nutritionTime.value = editedEvent.displayTime ?: editedEvent.eventTime
            }
            viewModel.selectedMealType.value = EnumEventType.getEnumByValue(editedEvent.action.lowercase())
            // In edit mode the meal type is dimmed and gets no click listener, so it cannot be
            // changed.
            binding.tvPhotoNutritionMealType.alpha = 0.5f
        } else {
            val now = DateTime.now()
            if (viewModel.nutritionTime.value == null) {
                // A new event defaults to the current time as HH:mm:ss, e.g. 08:05:30, and to the
                // meal type MealTimeHelper picks for that moment.
                viewModel.nutritionTime.value = now.toString("HH:mm:ss")
            }
            if (viewModel.selectedMealType.value == null) {
                viewModel.selectedMealType.value = MealTimeHelper.getDefaultEventTypeForTime(now)
            }
            binding.tvPhotoNutritionMealType.setOnClickListener { showMealTypeSelectionDialog() }
        }

        binding.tvPhotoNutritionDescription.onTextChanged { viewModel.mealName.value = it }
        binding.tvPhotoNutritionNotes.onTextChanged { viewModel.note = it }
        binding.tvPhotoNutritionTime.setOnClickListener { showTimePicker() }
        binding.bfPhotoNutritionSave.getActionButton().setOnClickListener {
            val offeredButNotEaten = binding.svPhotoNutritionOffered.isChecked
            if (sharedViewModel.isEditingPhotoItem()) {
                viewModel.updateNutritionEvent(sharedViewModel.editedEvent, offeredButNotEaten)
            } else {
                viewModel.createNutritionEvent(
                    requireContext(),
                    sharedViewModel.childFkey,
                    sharedViewModel.serviceFkey,
                    offeredButNotEaten
                )
            }
        }
    }

    private fun setUpObservers() {
        viewModel.saveButtonStatus.observe(viewLifecycleOwner) {
            binding.bfPhotoNutritionSave.getActionButton().isEnabled = it
        }
        viewModel.selectedMealType.observe(viewLifecycleOwner) {
            binding.tvPhotoNutritionMealType.setText(it?.getFormattedName() ?: "")
        }
        // The time is stored as HH:mm:ss and shown as hh:mm a, e.g. 13:45:00 becomes 01:45 PM.
        viewModel.nutritionTime.observe(viewLifecycleOwner) {
            binding.tvPhotoNutritionTime.setText(
                TimeUtilities.convertStringTimeFormatToAnotherStringTimeFormat(it, "HH:mm:ss", "hh:mm a")
            )
        }
        viewModel.apiCallStatusLiveData.observe(viewLifecycleOwner) { status ->
            binding.lvPhotoNutritionLoading.setVisibility(status == SimpleApiCallStatus.IN_PROGRESS)
            // Success closes the host activity with RESULT_OK and failure shows a long toast;
            // other statuses only drive the loading view.
            when (status) {
                SimpleApiCallStatus.SUCCESS -> activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                SimpleApiCallStatus.FAILED -> context?.let {
                    Toast.makeText(it, getString(R.string.create_new_event_error_message), Toast.LENGTH_LONG).show()
                }
                else -> Unit
            }
        }
    }

    /**
     * A newly captured or picked uri wins. Otherwise the edited event's first media url is loaded,
     * with ic_nutrition_default as the default image.
     */
    private fun showPhoto() {
        val uri = viewModel.capturedMediaUri
        if (uri != null) {
            GlideImageUtilities.loadMediaItem(requireContext(), binding.ivPhotoNutritionImage, uri)
        } else {
            GlideImageUtilities.loadNonProfilePictureMediaItem(
                requireContext(),
                binding.ivPhotoNutritionImage,
                sharedViewModel.editedEvent?.media?.firstOrNull()?.url,
                R.drawable.ic_nutrition_default
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != MediaRequestCodes.CAMERA_CAPTURE_CODE && requestCode != MediaRequestCodes.GALLERY_PICKER_CODE) return
        // A cancelled or failed capture or pick backs out of this screen.
        if (resultCode != Activity.RESULT_OK) {
            activity?.onBackPressed()
            return
        }
        // Only the gallery result carries the uri here, taken as the first Matisse result or null.
        // A camera result relies on the uri stored by getPhoto's callback.
        if (requestCode == MediaRequestCodes.GALLERY_PICKER_CODE) {
            viewModel.capturedMediaUri = Matisse.obtainResult(data)?.firstOrNull()
            viewModel.mediaSourceType = MediaSourceType.PHOTO_GALLERY
        }
        // The result can arrive while no view exists; in that case onViewCreated calls showPhoto
        // later.
        if (_binding != null) showPhoto()
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        // false puts the picker in 12-hour mode. The chosen time goes into nutritionTime, whose
        // observer redraws the field.
        val timePicker = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, second ->
                viewModel.nutritionTime.value = TimeUtilities.mergeCalendarTime(hourOfDay, minute, second)
            },
            false
        )
        // Capped at the current time of day, so a later time cannot be picked: opened at 14:30:10,
        // nothing after 14:30:10 is offered.
        timePicker.setMaxTime(Timepoint(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND]))
        timePicker.show(parentFragmentManager, "NutritionTimePickerDialog")
    }

    private fun showMealTypeSelectionDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.nutrition_select_meal_type)
            // The dialog lists availableMealTypes in order and turns the chosen index back into a
            // type with getMealTypeForIndex, so both must use the same ordering.
            listItemsSingleChoice(
                items = viewModel.availableMealTypes.map { it.getFormattedName() },
                initialSelection = viewModel.getSelectedMealTypeIndex()
            ) { _, selectedIndex, _ ->
                viewModel.selectedMealType.value = viewModel.getMealTypeForIndex(selectedIndex)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding accessor throws, which is why onActivityResult checks _binding
        // first.
        _binding = null
    }
}
