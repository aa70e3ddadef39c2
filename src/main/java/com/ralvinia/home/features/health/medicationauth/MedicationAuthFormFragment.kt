/*
 * Collects a medication authorisation for one child, whose key, name and date of birth arrive as
 * arguments from newInstance. Text fields, single-choice dialogs, date and time pickers, the
 * signature screen and the photo sources all write into MedicationAuthFormViewModel, and observers
 * copy those values back into the form. Administer-at times form a list of rows, each tied to an
 * index in the view model, and all are cleared when the frequency changes. Review calls
 * createMedicationAuth, and the status observer shows progress, goes back on success, or shows an
 * error toast.
 */
package com.ralvinia.home.features.health.medicationauth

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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.zhihu.matisse.Matisse
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.fragments.DigitalSignatureFragment
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.fragments.addFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.MediaRequestCodes
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.media.UploadPhotoBottomSheet
import com.ralvinia.home.common.media.getPhoto
import com.ralvinia.home.common.media.showImageGallery
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.databinding.FragmentMedicationAuthFormBinding
import com.ralvinia.home.databinding.ViewMedAdministerAtBinding
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.MedicationAuthFormViewModel
import com.ralvinia.sputnik.type.MedicationAuthAdministerFrequency
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key differs from "child_fkey" in MedicationAuthorisationFragment, so bundles from one do not
 * fill the other.
 */
private const val CHILD_FKEY = "childFKey"

/**
 * Name and date of birth are shown as given; a missing value shows as empty text.
 */
private const val CHILD_NAME = "childName"

private const val CHILD_DOB = "childDOB"

class MedicationAuthFormFragment : Fragment(), ITaggedFragment {

    override val TAG: String = MedicationAuthFormFragment::class.java.canonicalName as String

    /**
     * Set again on every onCreateView and never cleared.
     */
    private lateinit var binding: FragmentMedicationAuthFormBinding
    /**
     * Read from the arguments in onViewCreated and passed, possibly null, to createMedicationAuth.
     */
    private var childFKey: String? = null

    /**
     * The unit and administration option lists come from string arrays and are handed to the view
     * model's factory when it is first created.
     */
    private val viewModel: MedicationAuthFormViewModel by viewModel {
        parametersOf(
            resources.getStringArray(R.array.medicine_units).toList(),
            resources.getStringArray(R.array.medicine_administration_options).toList()
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(childFKey: String, childName: String?, childDOB: String?) = MedicationAuthFormFragment().apply {
            arguments = bundleOf(CHILD_FKEY to childFKey, CHILD_NAME to childName, CHILD_DOB to childDOB)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMedicationAuthFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFKey = arguments?.getString(CHILD_FKEY)
        binding.tbMedAuthFormToolbar.apply {
            setNavigationIcon(R.drawable.ic_nav_back)
            title = getString(R.string.med_auth)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.tvChildName.setText(arguments?.getString(CHILD_NAME) ?: "")
        binding.tvChildDOB.setText(arguments?.getString(CHILD_DOB) ?: "")
        binding.lvMedication.setVisibility(false)
        setUpInputs()
        setUpPickers()
        setUpObservers()
    }

    private fun setUpInputs() {
        binding.tvMedicationName.onTextChanged { viewModel.medicineName.value = it }
        binding.tvDosage.onTextChanged { viewModel.medicineDosage.value = it }
        binding.tvAmtProvided.onTextChanged { viewModel.amountProvided.value = it }
        binding.tvAdminDetails.onTextChanged { viewModel.administerDetails.value = it }
        binding.tvMedicationPhoto.setOnClickListener { showPhotoOptions() }
        binding.tvDigitalSignature.setOnClickListener {
            // The signature screen is added into flFragmentContainer and reports the saved
            // bitmap's path. The view model keeps that path, and its observer shows the completion
            // tick.
            addFragment(R.id.flFragmentContainer, DigitalSignatureFragment.newInstance(object : DigitalSignatureFragment.ISignatureCapture {
                override fun onSignatureCaptured(bitmapPath: String) {
                    viewModel.fullSignaturePath.value = bitmapPath
                }
            }), true)
        }
        // No checks are made here; whether Review can be pressed follows enableReviewBtn.
        binding.btnReview.setOnClickListener { viewModel.createMedicationAuth(requireContext(), childFKey) }
    }

    private fun setUpPickers() {
        binding.tvMedication.setOnClickListener {
            // A null list of default names shows an empty dialog.
            showChoices(viewModel.getDefaultMedicationNames() ?: emptyList()) { name ->
                viewModel.setSelectedMedication(name)
                binding.tvMedication.setText(name)
                // Shows the view model's medicine name if it has one, else the picked name.
                binding.tvMedicationName.setText(viewModel.medicineName.value ?: name)
            }
        }
        binding.tvMeasurement.setOnClickListener { showChoices(viewModel.getMeasurementUnits()) { viewModel.medicineUnit.value = it } }
        binding.tvMethod.setOnClickListener { showChoices(viewModel.getAdministrationOptions()) { viewModel.medicineMethod.value = it } }
        // Both dates are kept as text in the dd MMM yyyy pattern.
        binding.tvMedExpiryDate.setOnClickListener { showDatePicker { viewModel.medicineExpiry.value = it.toString("dd MMM yyyy") } }
        binding.tvAdminAuthUntil.setOnClickListener { showDatePicker { viewModel.adminExpiryDate.value = it.toString("dd MMM yyyy") } }
        binding.tvAdminDateTime.setOnClickListener {
            // A date is picked first, then a time on that date; the result is kept as dd MMM yyyy
            // hh:mm a.
            showDatePicker { date -> showTimePicker(date) { viewModel.lastAdministeredAt.value = it.toString("dd MMM yyyy hh:mm a") } }
        }
        val yesNo = listOf(getString(R.string.yes), getString(R.string.no))
        // The chosen text is compared to the first entry, so only the yes string sets true.
        binding.tvChildCanAdmin.setOnClickListener { showChoices(yesNo) { viewModel.childCanAdminister.value = it == yesNo[0] } }
        binding.tvMedProvided.setOnClickListener { showChoices(yesNo) { viewModel.isMedicationProvided.value = it == yesNo[0] } }
        // UNKNOWN__ is left out. Each name becomes a label by lowercasing, turning underscores
        // into spaces and capitalising the first letter, e.g. DAILY becomes Daily.
        val frequencies = MedicationAuthAdministerFrequency.values()
            .filter { it != MedicationAuthAdministerFrequency.UNKNOWN__ }
            .map { it.name.lowercase().replace('_', ' ').replaceFirstChar { c -> c.uppercase() } }
        binding.tvFrequency.setOnClickListener {
            showChoices(frequencies) {
                // A new frequency discards every administer-at time: the view model's list, all
                // added rows and the first row's text are cleared before the frequency is set from
                // the label.
                viewModel.resetAdministerTimeList()
                binding.administerAtContainer.removeAllViews()
                binding.tvAdministerAt.dtfMedAdministerAt.setText("")
                viewModel.setMedicationAuthFrequency(it)
                binding.tvFrequency.setText(it)
                // isDailyFrequency is a layout variable that is true only when the mapped
                // frequency is DAILY.
                binding.isDailyFrequency = viewModel.administerFrequency.value == MedicationAuthAdministerFrequency.DAILY
            }
        }
        setUpAdministerAt(binding.tvAdministerAt, 0)
        binding.btnAddAdministerAt.setOnClickListener {
            // The row is inflated into the container first, so childCount already counts it. The
            // first added row gets index 1, the second 2, and after a frequency change empties the
            // container the next row gets 1 again.
            val row = ViewMedAdministerAtBinding.inflate(layoutInflater, binding.administerAtContainer, true)
            setUpAdministerAt(row, binding.administerAtContainer.childCount)
        }
    }

    /**
     * Each row writes its picked time into the view model at its own index, as yyyy-MM-dd hh:mm a
     * on today's date, while the row shows only hh:mm a.
     */
    private fun setUpAdministerAt(row: ViewMedAdministerAtBinding, index: Int) {
        row.dtfMedAdministerAt.setOnClickListener {
            showTimePicker(DateTime.now()) {
                viewModel.addAdministerAtTime(it.toString("yyyy-MM-dd hh:mm a"), index)
                row.dtfMedAdministerAt.setText(it.toString("hh:mm a"))
            }
        }
    }

    private fun setUpObservers() {
        viewModel.medicineUnit.observe(viewLifecycleOwner) { binding.tvMeasurement.setText(it ?: "") }
        viewModel.medicineMethod.observe(viewLifecycleOwner) { binding.tvMethod.setText(it ?: "") }
        viewModel.medicineExpiry.observe(viewLifecycleOwner) { binding.tvMedExpiryDate.setText(it ?: "") }
        viewModel.adminExpiryDate.observe(viewLifecycleOwner) { binding.tvAdminAuthUntil.setText(it ?: "") }
        viewModel.lastAdministeredAt.observe(viewLifecycleOwner) { binding.tvAdminDateTime.setText(it ?: "") }
        viewModel.childCanAdminister.observe(viewLifecycleOwner) {
            binding.tvChildCanAdmin.setText(getString(if (it == true) R.string.yes else R.string.no))
        }
        viewModel.isMedicationProvided.observe(viewLifecycleOwner) {
            binding.tvMedProvided.setText(getString(if (it == true) R.string.yes else R.string.no))
        }
        viewModel.fullSignaturePath.observe(viewLifecycleOwner) { binding.ivSignatureComplete.setVisibility(!it.isNullOrEmpty()) }
        // A null uri leaves whatever image the header icon already shows.
        viewModel.capturedMediaUri.observe(viewLifecycleOwner) { uri ->
            uri?.let { GlideImageUtilities.loadMediaItem(requireContext(), binding.hvNewMedicationEvent.ivEventIcon, it) }
        }
        viewModel.enableReviewBtn.observe(viewLifecycleOwner) { binding.btnReview.isEnabled = it }
        // Loading shows only while Running. A CreateMedicationAuth result goes back on SUCCESS and
        // shows the error toast for every other status.
        viewModel.apiCallStatusLiveData.observe(viewLifecycleOwner) { status ->
            binding.lvMedication.setVisibility(status == MedicationAuthFormViewModel.ApiCall.Running)
            if (status is MedicationAuthFormViewModel.ApiCall.CreateMedicationAuth) {
                if (status.simpleApiCallStatus == SimpleApiCallStatus.SUCCESS) {
                    activity?.onBackPressed()
                } else {
                    Toast.makeText(requireContext(), R.string.create_new_event_error_message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * A camera photo lands in capturedMediaUri through getPhoto's callback and a gallery pick
     * through onActivityResult; the observer then loads it.
     */
    private fun showPhotoOptions() {
        UploadPhotoBottomSheet.newInstance(getString(R.string.med_auth)) {
            when (it) {
                UploadPhotoBottomSheet.UploadPhotoBottomSheetOptions.PHOTO -> getPhoto { uri, sourceType ->
                    viewModel.mediaSourceType = sourceType
                    viewModel.capturedMediaUri.value = uri
                }
                UploadPhotoBottomSheet.UploadPhotoBottomSheetOptions.GALLERY ->
                    showImageGallery(1, MediaRequestCodes.GALLERY_PICKER_CODE)
            }
        }.show(parentFragmentManager, UploadPhotoBottomSheet::class.java.canonicalName)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera capture clears the photo, and a successful gallery pick takes the
        // first Matisse result. A successful capture or a cancelled pick leaves the uri as it was.
        if (requestCode == MediaRequestCodes.CAMERA_CAPTURE_CODE && resultCode != Activity.RESULT_OK) {
            viewModel.capturedMediaUri.value = null
        } else if (requestCode == MediaRequestCodes.GALLERY_PICKER_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.mediaSourceType = MediaSourceType.PHOTO_GALLERY
            viewModel.capturedMediaUri.value = Matisse.obtainResult(data)?.firstOrNull()
        }
    }

    /**
     * The chosen item's text, not its index, is passed on, so callers compare strings.
     */
    private fun showChoices(items: List<String>, onChosen: (String) -> Unit) {
        MaterialDialog(requireContext()).show {
            listItemsSingleChoice(items = items) { _, _, text -> onChosen(text.toString()) }
        }
    }

    private fun showDatePicker(onPicked: (DateTime) -> Unit) {
        // The picker's month is 0-based and Joda's is 1-based, so 0 becomes January; the time is
        // set to midnight.
        DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            onPicked(DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0))
        }).show(parentFragmentManager, "MedAuthDatePickerDialog")
    }

    private fun showTimePicker(date: DateTime, onPicked: (DateTime) -> Unit) {
        // Keeps the given date and sets hour and minute, with seconds and milliseconds zeroed;
        // false selects 12-hour mode.
        TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
            onPicked(date.withTime(hourOfDay, minute, 0, 0))
        }, false).show(parentFragmentManager, "MedAuthTimePickerDialog")
    }
}
