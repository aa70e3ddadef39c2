/*
 * Displays a parent or guardian's profile in read-only form, with a toolbar whose up arrow pops
 * the back stack. The fragment is the view half of a presenter pair: onCreate builds the
 * UserProfilePresenter, and onViewCreated attaches this fragment to it. onStart observes the
 * ParentGuardianViewModel, so each non-null value is stored in the presenter and redrawn through
 * the IUserProfileView setters, which write into the bound layout. onDestroyView detaches the
 * presenter and drops the binding and the observer, so no later update reaches a destroyed view.
 */
package com.ralvinia.home.features.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.velralin.model.ParentGuardian
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.childrenRecursiveSequence
import com.ralvinia.home.databinding.FragmentUserProfileBinding
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.stardust.components.atoms.texts.UserInputField
import com.ralvinia.stardust.utilities.setVisibility

class UserProfileFragment : Fragment(), IUserProfileView, ITaggedFragment {

    /**
     * Controls whether the profile inputs stay editable; ReadOnly disables every input field.
     */
    enum class ViewMode {
        Edit,
        ReadOnly
    }

    private var _binding: FragmentUserProfileBinding? = null

    /**
     * Valid only from onCreateView to onDestroyView. Any setter called outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val parentGuardianViewModel: ParentGuardianViewModel =
        ViewModelProvider.NewInstanceFactory().create(ParentGuardianViewModel::class.java)

    private var presenter: UserProfilePresenter? = null
    /**
     * Nothing in this class reassigns it, so the screen always runs in ReadOnly mode.
     */
    private var viewMode: ViewMode = ViewMode.ReadOnly
    /**
     * Kept so onDestroyView can remove the exact observer instance registered in onStart.
     */
    private var parentGuardianObserver: Observer<ParentGuardian?>? = null

    override val TAG: String = "UserProfileFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = UserProfilePresenter()
    }

    override fun onStart() {
        super.onStart()

        // Null values are ignored, so the last profile shown stays on screen rather than being
        // cleared.
        val parentGuardianObserver = Observer<ParentGuardian?> {
            if (it != null) {
                presenter?.setParentGuardian(it)
                presenter?.updateView()
            }
        }
        this.parentGuardianObserver = parentGuardianObserver
        // Because it is tied to the view lifecycle owner, LiveData also stops delivering once the
        // view is destroyed, independent of the explicit removal in onDestroyView.
        parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner, parentGuardianObserver)

        activity?.let {
            AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("account", "profile"), "childview")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the presenter before nulling the binding means a late updateView call finds no
        // view and does nothing, instead of touching a null binding.
        presenter?.removeView()
        _binding = null
        parentGuardianObserver?.let { parentGuardianViewModel.getParentGuardian().removeObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enables onOptionsItemSelected, so the toolbar's up arrow reaches this fragment.
        setHasOptionsMenu(true)
        _binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setView(this)
        setupView()
    }

    /**
     * Requires the host activity to be an AppCompatActivity; the casts below throw otherwise. It
     * makes the profile toolbar the action bar, with a title and an up arrow. It then applies
     * read-only mode and asks the presenter to draw the data it already holds, which is nothing
     * until the observer has delivered a profile.
     */
    private fun setupView() {
        (activity as AppCompatActivity).setSupportActionBar(binding.tbUserProfile)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.pvStatement.ivPillIcon.setImageResource(R.drawable.ic_happy_face)

        if (viewMode == ViewMode.ReadOnly) {
            setViewAsReadOnly()
        }

        presenter?.updateView()
    }

    /**
     * Hides the edit-name control and walks the descendants of the fragment's root view. It
     * disables the text input inside each UserInputField, so no profile value can be typed over.
     */
    private fun setViewAsReadOnly() {
        binding.tvUserProfileEditName.setVisibility(View.GONE)

        this.view?.childrenRecursiveSequence()?.forEach {
            if (it is UserInputField)
                it.tiEditText.isEnabled = false
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow pops this fragment off the back stack. The return value still comes from
        // super rather than reporting the item as handled here.
        if (item.itemId == android.R.id.home) {
            fragmentManager?.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoadingView() {
        binding.lvUserProfile.setVisibility(View.VISIBLE)
    }

    override fun hideLoadingView() {
        binding.lvUserProfile.setVisibility(View.GONE)
    }

    /**
     * Skipped when the fragment is not attached to an activity. Otherwise it passes the URL, which
     * may be null, and the initials to the shared image helper.
     */
    override fun setProfileImage(url: String?, initials: String) {
        activity?.let {
            GlideImageUtilities.loadProfileImage(it, binding.ivUserProfileImage, url, initials)
        }
    }

    override fun setName(name: String) {
        binding.tvUserProfileName.text = name
        binding.tbUserProfile.title = name
    }

    override fun setEmail(email: String) {
        binding.txtUserProfilePersonalEmail.tiEditText.setText(email)
        // Repeats the read-only lock for this field after filling it, matching setViewAsReadOnly.
        if (viewMode == ViewMode.ReadOnly)
            binding.txtUserProfilePersonalEmail.tiEditText.isEnabled = false
    }

    override fun setMobile(mobile: String) {
        binding.txtUserProfilePersonalMobile.tiEditText.setText(mobile)
        if (viewMode == ViewMode.ReadOnly)
            binding.txtUserProfilePersonalMobile.tiEditText.isEnabled = false
    }

    override fun setPhone(phone: String) {
        binding.txtUserProfilePersonalPhone.tiEditText.setText(phone)
        if (viewMode == ViewMode.ReadOnly)
            binding.txtUserProfilePersonalPhone.tiEditText.isEnabled = false
    }

    override fun setCCSDetails(crn: String) {
        binding.txtUserProfileCCS.tiEditText.setText(crn)
    }

    /**
     * Hides both the CCS input and its label, so no empty section remains.
     */
    override fun hideCCSDetails() {
        binding.txtUserProfileCCS.setVisibility(false)
        binding.tvUserProfileCCSLabel.setVisibility(false)
    }

    override fun setLanguage(language: String) {
        TODO("not implemented")
    }

    override fun setBackground(backGround: String) {
        TODO("not implemented")
    }

    override fun setSetEthnicity(ethnicity: String) {
        TODO("not implemented")
    }

    override fun hideCulture() {
        TODO("not implemented")
    }

    /**
     * Address setters fill only the text inside the nested address binding, and hideAddress
     * removes that block as a whole.
     */
    override fun setAddressLine1(addressLine1: String) {
        binding.addressView.txtAddressLine1.tiEditText.setText(addressLine1)
    }

    override fun setAddressLine2(addressLine2: String) {
        binding.addressView.txtAddressLine2.tiEditText.setText(addressLine2)
    }

    override fun setSuburb(suburb: String) {
        binding.addressView.txtAddressSuburb.tiEditText.setText(suburb)
    }

    override fun setPostcode(postcode: String) {
        binding.addressView.txtAddressPostcode.tiEditText.setText(postcode)
    }

    override fun setState(state: String) {
        binding.addressView.txtState.tiEditText.setText(state)
    }

    override fun setCountry(country: String) {
        binding.addressView.txtCountry.tiEditText.setText(country)
    }

    override fun hideAddress() {
        binding.addressView.setVisibility(View.GONE)
    }

    override fun setWorkEmail(email: String) {
        TODO("not implemented")
    }

    override fun setWorkMobile(mobile: String) {
        TODO("not implemented")
    }

    override fun setWorkAddressLine1(addressLine1: String) {
        TODO("not implemented")
    }

    override fun setWorkAddressLine2(addressLine2: String) {
        TODO("not implemented")
    }

    override fun setWorkSuburb(suburb: String) {
        TODO("not implemented")
    }

    override fun setWorkPostcode(postcode: String) {
        TODO("not implemented")
    }

    override fun setWorkState(state: String) {
        TODO("not implemented")
    }

    override fun setWorkCountry(country: String) {
        TODO("not implemented")
    }

    override fun hideWorkInfo() {
        TODO("not implemented")
    }
}
