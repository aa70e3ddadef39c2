/*
 * Drives the form for inviting a hub guest or, in edit mode, updating an existing guest's address.
 * Text watchers copy each field into the activity-shared HubGuestViewModel, and observers on that
 * model's LiveData write selections back into the views. The footer button logs an analytics
 * action, then sends an invite or an address update, keyed by the parent guardian's provider id.
 * The API status observer shows progress and then either pops back (edit) or opens the
 * confirmation screen (invite). The binding is valid only between onCreateView and onDestroyView,
 * and observers are tied to the view lifecycle.
 */
package com.ralvinia.home.features.account.guests.invite

import android.os.Bundle
import android.text.Editable
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.libraries.places.api.Places
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentAddHubGuestBinding
import com.ralvinia.home.features.account.guests.HubGuestActivity
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import model.HubGuestAddress
import model.hubguest.HubGuest
import model.reference.Country
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Exposes a fixed TAG through ITaggedFragment so callers can identify this fragment.
 */
class AddHubGuestFragment: Fragment(), ITaggedFragment {
    override val TAG = "AddHubGuestFragment"

    /**
     * Holds the binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentAddHubGuestBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    /**
     * Koin scopes this to the host activity, so the guest being built, the selected place and the
     * API status are shared with the activity and its other fragments.
     */
    private val viewModel by sharedViewModel<HubGuestViewModel>()
    /**
     * Scoped to this fragment alone; it supplies the parent guardian whose provider id keys both
     * API calls and whose address can prefill country and state.
     */
    private val parentGuardianViewModel by viewModel<ParentGuardianViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets this fragment contribute to the options menu.
        setHasOptionsMenu(true)

        _binding = FragmentAddHubGuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Observers are registered here against viewLifecycleOwner, after setupView has run in
     * onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addObservers()

        // The dialogs read viewModel.countries directly, so they show no items until this request
        // has filled it.
        viewModel.getCountries()
    }

    private fun setupView() {
        with(binding) {
            tbAddHubGuest.attachToFragment(this@AddHubGuestFragment)

            // Places is initialised with the app context every time the view is set up, but only
            // while a context is attached.
            context?.also { ctx ->
                // set icon
                txtAddHGEmail.tiEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ctx, R.drawable.ic_mail), null)

                //Init places
                Places.initialize(ctx.applicationContext, ctx.resources.getString(R.string.google_api_key))
            }

            // Edit mode locks the identity fields and prefills them. The watchers are attached
            // later in this method, so this prefill does not trigger the setters.
            if (viewModel.isInEditMode) {
                txtAddHGEmail.tiEditText.isEnabled = false
                txtAddHGFirstName.tiEditText.isEnabled = false
                txtAddHGLastName.tiEditText.isEnabled = false

                txtAddHGFirstName.tiInputLayout.endIconMode = END_ICON_NONE
                txtAddHGLastName.tiInputLayout.endIconMode = END_ICON_NONE

                txtAddHGEmail.tiEditText.setText(viewModel.hubGuest.email)
                txtAddHGFirstName.tiEditText.setText(viewModel.hubGuest.firstName)
                txtAddHGLastName.tiEditText.setText(viewModel.hubGuest.lastName)

                footerView.getActionButton().text = getString(R.string.add_hg_update)

                if (!viewModel.hubGuest.address?.address_line1.isNullOrBlank()) {
                    etLocation.setText(viewModel.getFullAddress())
                } else {
                    viewNoAddressWarning.root.setVisibility(true)
                }

                tbAddHubGuest.setTitle(getString(R.string.address_title))
            }

            // setup input types
            txtAddHGFirstName.tiEditText.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_SENTENCES
            txtAddHGLastName.tiEditText.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_SENTENCES

            // setup on change listeners
            txtAddHGEmail.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setEmailToHubGuest(s?.toString())
                }
            })
            txtAddHGFirstName.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setFirstNameToHubGuest(s?.toString())
                }
            })
            txtAddHGLastName.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setLastNameToHubGuest(s?.toString())
                }
            })

            // manual address setup on change listeners
            viewManualAddress.txtAddressLine1.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setAddressLine1ToHubGuest(s?.toString())
                }
            })
            viewManualAddress.txtAddressLine2.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setAddressLine2ToHubGuest(s?.toString())
                }
            })
            viewManualAddress.txtSuburb.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setSuburbToHubGuest(s?.toString())
                }
            })
            viewManualAddress.txtPostcode.tiEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setPostcodeToHubGuest(s?.toString())
                }
            })

            // send invitation
            footerView.getActionButton().setOnClickListener {
                // Nothing happens if the fragment is detached. The analytics event is logged
                // before checking the parent guardian.
                activity?.also { act ->
                    AnalyticsEventLogger(act).logAction(
                        AnalyticEventCategory("account", "hubguests"),
                        AnalyticEventAction("add", "end"))
                    // If the parent guardian has not loaded or has no provider id, no request is
                    // made and the user gets no message.
                    parentGuardianViewModel.getParentGuardian().value?.providerId?.toLong()?.also { id ->
                        if (viewModel.isInEditMode) {
                            viewModel.updateHubGuestAddress(id)
                        } else {
                            viewModel.sendInvite(id)
                        }
                    }
                }
            }

            // show google places autocomplete activity on location click
            etLocation.setOnClickListener {
                (activity as? HubGuestActivity)?.requestLocation()
            }

            // Switching to manual entry hides the autocomplete field and resets the guest's
            // address to an empty HubGuestAddress, dropping any address taken from a place.
            tvManualAddress.setOnClickListener {
                tiLocationLayout.setVisibility(false)
                tvManualAddress.setVisibility(false)

                viewManualAddress.root.setVisibility(true)

                viewModel.setAddressToHubGuest(HubGuestAddress())

                viewNoAddressWarning.root.setVisibility(false)

                // populate values if this is an existing parent
                parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner, Observer { parent ->
                    parent?.fullAddress?.also { address ->
                        viewModel.selectedCountry.postValue(Pair(false, address.country.orEmpty()))
                        viewModel.selectedState.postValue(address.state)
                    }
                })
            }

            viewManualAddress.txtCountry.setOnClickListener {
                showCountrySelectionDialog()
            }

            viewManualAddress.txtState.setOnClickListener {
                showStateSelectionDialog()
            }
        }
    }

    /**
     * Stores the guest in the shared view model only while attached, so the confirmation fragment
     * added next can read it.
     */
    private fun showSuccessFragment(hubGuest: HubGuest) {
        activity?.run {
            viewModel.hubGuest = hubGuest
        }

        // Skipped when the fragment manager is null, for example after detaching.
        fragmentManager?.also { fm ->
            FragmentHelpers(fm).addFragment(R.id.flHubGuestContainer, HubGuestConfirmationFragment(), true)
        }
    }

    private fun addObservers() {
        // update location field with new place
        viewModel.selectedPlace.observe(viewLifecycleOwner, Observer { place ->
            place?.also {
                // A chosen place fills the location field and replaces the whole guest address
                // with the fields extracted from it.
                binding.etLocation.setText(it.address)

                // also map the values into address fields
                viewModel.setAddressToHubGuest(viewModel.extractAddressFromPlace(place))

                binding.viewNoAddressWarning.root.setVisibility(false)
            }
        })

        // populate country selection
        viewModel.selectedCountry.observe(viewLifecycleOwner, Observer {
            // The pair holds a flag and a country name, with null shown as empty text.
            binding.viewManualAddress.txtCountry.setText(it?.second ?: "")

            // clear out any previously selected state
            if (it?.first == true) {
                viewModel.selectedState.postValue(null)
            }
            viewModel.setCountryToHubGuest(it?.second)
        })

        // populate state selection
        viewModel.selectedState.observe(viewLifecycleOwner, Observer {
            binding.viewManualAddress.txtState.setText(it ?: "")
            viewModel.setStateToHubGuest(it)
        })

        // enable and disable invitation button if required values are provided
        viewModel.canSendInvite.observe(viewLifecycleOwner, Observer {
            // The view model decides when the required values are complete; the button simply
            // follows it.
            binding.footerView.getActionButton().isEnabled = it
        })

        // handle API call status
        viewModel.apiCallStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // Other statuses, such as any idle value, are ignored, so the loading view stays
                // as it was.
                SimpleApiCallStatus.IN_PROGRESS -> binding.lvAddHG.setVisibility(true)

                SimpleApiCallStatus.SUCCESS -> {
                    binding.lvAddHG.setVisibility(false)
                    // After an update, edit mode shows a toast and returns to the previous screen.
                    // A new invite instead moves on to the confirmation fragment.
                    if (viewModel.isInEditMode) {
                        activity?.also {
                            Toast.makeText(it, getString(R.string.address_update_successful), Toast.LENGTH_LONG).show()
                        }
                        parentFragmentManager.popBackStack()
                    } else {
                        showSuccessFragment(viewModel.hubGuest)
                    }
                }
                // On failure the form stays filled in, so the user can tap the button again.
                SimpleApiCallStatus.FAILED -> {
                    binding.lvAddHG.setVisibility(false)
                    activity?.also {
                        Toast.makeText(it, getString(R.string.add_hg_error), Toast.LENGTH_LONG).show()
                    }
                }
                else -> { }
            }
        })
    }

    //region callbacks
    private fun showCountrySelectionDialog() {
        // The dialog needs an activity context and does nothing when detached.
        activity?.also { ctx ->
            MaterialDialog(ctx).show {
                title(R.string.add_hg_address_country)
                // The current country is pre-selected by name. initialSelection is -1 when the
                // list is null or the name is not found, for example when no country is chosen
                // yet.
                listItemsSingleChoice(
                    items = viewModel.countries?.getCountryNameList(),
                    initialSelection = viewModel.countries?.getIndexOfSelectedCountry(viewModel.selectedCountry.value?.second)?: -1,
                    selection = { _, _, text ->
                        viewModel.selectedCountry.postValue(Pair(true, text.toString()))
                    }
                )
            }
        }
    }

    /**
     * Opens only after a country is chosen; a null selectedCountry or country name makes the tap a
     * no-op.
     */
    private fun showStateSelectionDialog() {
        // do nothing until the country is selected
        viewModel.selectedCountry.value?.second?.also { country ->
            activity?.also { ctx ->
                MaterialDialog(ctx).show {
                    title(R.string.add_hg_address_state)
                    // The dialog sets no initial selection, so the current state is never
                    // pre-ticked. Picking one posts the state name, and the state observer stores
                    // it.
                    listItemsSingleChoice(
                        items = viewModel.countries?.getStatesListByCountry(country)?.map { it.name },
                        selection = { _, _, text ->
                            viewModel.selectedState.postValue(text.toString())
                        }
                    )
                }
            }
        }
    }
    //endregion

    private fun List<Country>.getCountryNameList() = map { it.name }
    /**
     * first throws NoSuchElementException when no country in the list has the given name, because
     * it does not return null.
     */
    private fun List<Country>.getStatesListByCountry(c: String) = first { it.name == c }.states
    /**
     * Matches on exact name and returns -1 when nothing matches, including for a null name.
     */
    private fun List<Country>.getIndexOfSelectedCountry(c: String?) = this.indexOfFirst { it.name == c }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive after the view
        // lifecycle ends.
        _binding = null
    }
}
