/*
 * Shows one medication event from the view model shared with MedicationActivity through the same
 * Koin scope id, and lets its author edit or delete it. onCreate builds the presenter, and
 * onActivityCreated gives it the event. Observers are attached and views bound only if an event
 * exists. A delete goes through a confirmation dialog to the view model, whose status LiveData
 * drives lvMedicationDetails, the button states and, on success, finishing with RESULT_OK. Editing
 * starts NewMedicationActivity with request code 5697, and an OK result from it also finishes this
 * screen with OK.
 */
package com.ralvinia.home.features.health.medical.medication

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentMedicationBinding
import com.ralvinia.home.features.health.medical.medication.create.NewMedicationActivity
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.health.MedicationViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class MedicationFragment : Fragment(), ITaggedFragment {

    private var _binding: FragmentMedicationBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView and throws if read outside that
     * window.
     */
    private val binding get() = _binding!!

    private var presenter: MedicationPresenter? = null

    /**
     * It uses the same scope id and qualifier as the activity, so get returns the activity's view
     * model instance rather than a new one.
     */
    private val viewModelScope: Scope = getKoin().getOrCreateScope(MedicationActivity.MEDICATION_ACTIVITY_SCOPE_ID, TypeQualifier(MedicationActivity::class))

    private val medicationViewModel: MedicationViewModel by lazy {
        viewModelScope.get<MedicationViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = MedicationPresenter()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMedicationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity != null) {

            // When no event was passed in, no observers are attached and the views keep their
            // layout defaults.
            medicationViewModel.selectedMedicationEvent?.let { event ->
                presenter?.setMedicationEvent(event)
                setUpObserver()
                setupView()
            }
        }
    }

    private fun setUpObserver() {
        medicationViewModel.deleteApiStatusLiveData.observe(viewLifecycleOwner, { result ->
            if (!result.isConsumed) {
                // Marking the result as consumed means a replayed value acts only once, such as
                // the last value LiveData delivers to a new view after rotation.
                result.isConsumed = true

                when (result.status) {
                    SimpleApiCallStatus.SUCCESS -> {
                        //Delete was successful


                        finishActivityWithResultOk()
                        logAnalytics()

                    }
                    // On failure, lvMedicationDetails is hidden and the buttons are enabled again
                    // so the user can retry.
                    SimpleApiCallStatus.FAILED -> {
                        //Deleting event failed
                        binding.lvMedicationDetails.setVisibility(false)
                        setButtonsEnabled(true)
                        context?.let {
                            Toast.makeText(it, getString(R.string.delete_event_error_message), Toast.LENGTH_LONG).show()
                        }
                    }
                    // While the delete runs, lvMedicationDetails is shown and both buttons are
                    // disabled so no second delete or edit can start.
                    SimpleApiCallStatus.IN_PROGRESS -> {
                        //Deleting event is in progress
                        binding.lvMedicationDetails.setVisibility(true)
                        setButtonsEnabled(false)

                    }
                }
            }
        })

        // The buttons follow connectivity, so being offline disables edit and delete. A null
        // status is ignored.
        NetworkConnectionManager.networkConnectionStatusLiveData.observe(viewLifecycleOwner, { result ->
            if (result != null) {
                setButtonsEnabled(result)
            }
        })
    }

    private fun setupView() {
        presenter?.apply {
            //Bind data to views
            binding.tvChildName.text = getChildFirstName()
            binding.tvMedicineName.text = getMedicineName()
            binding.tvMedicineExpiry.text = getExpiryDate()

            // If a witness is present, it is shown through the witnessed_by_text format string.
            getWitness()?.let {
                binding.tvContributorName.text = getString(R.string.witnessed_by_text, it)
            } ?: run {
                //No witness assigned
                binding.tvContributorName.setVisibility(false)
            }

            binding.tvDosage.text = getDosage()
            binding.tvAdministrationMethod.text = getAdminMethod()
            binding.tvDate.text = getEventDate()
            binding.tvTime.text = getEventTime()
            binding.tvReason.text = getReason()

            activity?.let {
                binding.ivMedicationIcon.setImageDrawable(ContextCompat.getDrawable(it, getMedicineIconResID(it)))
            }

            //Show edit/delete controls if current user is the author of the event
            binding.viewActions.clActionsContainer.setVisibility(isCreatedByViewer())

        }

        //Edit medication event click listener;
        binding.viewActions.btnEditMedicationEvent.setOnClickListener {
            //Start editing event activity
            val intent = Intent(activity, NewMedicationActivity::class.java)
            // The event goes through a static field on NewMedicationActivity, not the intent. Only
            // the child fkey and the editing flag go as extras.
            NewMedicationActivity.selectedEvent = presenter?.event
            intent.putExtra("TAG_CHILD_FKEY", presenter?.event?.child?.fkey)
            intent.putExtra("TAG_IS_EDITING", true)

            // 5697 must match the check in onActivityResult.
            startActivityForResult(intent, 5697)
        }

        //Delete medication event click listener;
        binding.viewActions.btnDeleteMedicationEvent.setOnClickListener {
            context?.let {
                showDeleteConfirmationDialog(it)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled edit, leaves this screen open with the event as
        // it was.
        if (requestCode == 5697 && resultCode == Activity.RESULT_OK) {
            finishActivityWithResultOk()
        }
    }

    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.viewActions.btnEditMedicationEvent.isEnabled = isEnabled
        binding.viewActions.btnDeleteMedicationEvent.isEnabled = isEnabled
    }

    /**
     * Both a successful delete and an OK edit end here. It does nothing once the fragment is
     * detached from its activity.
     */
    private fun finishActivityWithResultOk() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun logAnalytics() {
        context?.let {
            AnalyticsEventLogger(it).logEvent("health_delete_medical_event")
        }
    }

    /**
     * Confirming calls the view model's delete, and its status comes back through the observer set
     * in setUpObserver. Cancel only dismisses the dialog.
     */
    private fun showDeleteConfirmationDialog(context: Context) {
        context.let {
            val builder = AlertDialog.Builder(it)

            //Set the dialog title
            builder.setTitle(getString(R.string.delete_event_dialog_title)).create()
            //Set the dialog message
            builder.setMessage(getString(R.string.delete_event_dialog_message))

            //Set the positive button (delete) & its click listener
            builder.setPositiveButton(getString(R.string.delete_event_dialog_delete_action)) { dialog, _ ->
                medicationViewModel.deleteMedicationEvent()
                dialog.dismiss()
            }
            //Set the negative button (cancel) & its click listener
            builder.setNegativeButton(getString(R.string.delete_event_dialog_cancel_action)) { dialog, _ ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            // The button colours are set in the show listener because the dialog's buttons are
            // only available once it has been shown.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))
            }

            dialog.show()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold views after they are destroyed; any
        // later binding access throws.
        _binding = null
    }

    override val TAG: String = "MedicationFragment"

}
