/*
 * Shows a child's attendance records in a list, with a sign-in card, a toolbar child filter, an
 * attendance verification banner and a partner banner. Android calls onCreate, then onViewCreated,
 * then onResume. onCreate makes the presenter. onViewCreated attaches this fragment as the
 * presenter's view, builds the UI and registers LiveData observers. onResume calls refreshView,
 * which asks the presenter for booking attendances. The presenter answers through the
 * IAttendanceView methods at the end of the class. The selected child lives in an activity-scoped
 * view model, so this fragment shares it with other screens and keeps the presenter's filter in
 * step with it.
 */
package com.ralvinia.home.features.attendance

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velralin.model.Child
import com.velralin.model.EnumChildStatus
import com.velralin.model.User
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.FragmentAttendanceBinding
import com.ralvinia.home.features.account.AccountFragment
import com.ralvinia.home.features.bookings.booking.details.BookingDetailsActivity
import com.ralvinia.home.features.shared.selection.children.ChildSelectionActionView
import com.ralvinia.home.features.shared.selection.children.ChildSelectionFragment
import com.ralvinia.home.features.shared.selection.children.EAVChildSelectionFragment
import com.ralvinia.home.features.shared.selection.children.IChildSelectionListener
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.model.classes.ServiceChildren
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.attendanceverification.AttendanceVerificationViewModel
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceFragment: Fragment(), ITaggedFragment, IAttendanceView, IChildSelectionListener, IAttendanceItemClickListener {

    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView or after
     * onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * sharedViewModel scopes the instance to the host activity, so the children list and current
     * selection are shared across fragments; viewModel instances belong to this fragment alone.
     */
    private val childrenListViewModel: ChildrenListViewModel by sharedViewModel()
    private val parentGuardianViewModel: ParentGuardianViewModel by viewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val attendanceVerificationViewModel: AttendanceVerificationViewModel by viewModel()

    private var _binding: FragmentAttendanceBinding? = null
    /**
     * Created in onCreate, attached to this view in onViewCreated and detached in onDestroyView,
     * so it outlives individual view instances.
     */
    var presenter: AttendancePresenter? = null
    var adapter: AttendanceAdapter? = null
    var actionView: ChildSelectionActionView? = null

    /**
     * Rebuilt from the guardian's children on each parent guardian emission in refreshView.
     */
    private var serviceList: List<ServiceChildren> = emptyList()

    /**
     * The LiveData refreshView last observed; its observers are removed before the next one is
     * observed, so repeated refreshes don't stack observers that would each request attendances on
     * one emission.
     */
    private var parentGuardianLiveData: LiveData<*>? = null

    override val TAG = "AttendanceFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AttendancePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAttendanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared because the IAttendanceView callbacks below all
        // go through binding.
        presenter?.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setView(this)
        setupView()
        addLiveDataObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The filter menu appears only with several provider contexts or more than one child; with
        // a single child and context no menu is inflated and super is not called.
        if (ContextRepository.hasMultipleProviderContexts || childrenListViewModel.getTotalChildrenCount() > 1) {
            inflater.inflate(R.menu.menu_attendance, menu)
            addChildSwitcherIcon(menu)
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    /**
     * Builds the toolbar child switcher and checks the stored selection: a selected child whose
     * status is not ACTIVE clears the selection, while an active one becomes the presenter's
     * filter. With no selection the filter is left as it is.
     */
    private fun addChildSwitcherIcon(menu: Menu) {
        activity?.let { activity ->

            actionView = ChildSelectionActionView(activity)
                .apply {
                    attachToMenu(menu)
                }

            val selectedChild = childrenListViewModel.getSelectedChild()
            if (selectedChild != null) {
                if (selectedChild.status() != EnumChildStatus.ACTIVE) {
                    childrenListViewModel.resetSelectedChildren()
                } else {
                    presenter?.setChildFilter(selectedChild)
                }
            }

            actionView?.attachViewModel(childrenListViewModel)

            actionView?.setOnActionViewClickListener { onChildFilterSelected() }
        }
    }

    private fun onChildFilterSelected() {
        activity?.let {
            val selectedChildId = childrenListViewModel.getSelectedChild()?.fkey
            // This fragment is passed as the dialog's listener, and the current child's fkey marks
            // the preselected entry.
            ChildSelectionFragment.newInstance(
                this,
                selectedChildId,
                shouldShowAllChildrenOption = true
            ).show(it.supportFragmentManager, "ChildSelectionFragment")
        }
    }

    fun setupView() {

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbAttendanceToolbar)
        // Requests the options menu, which makes onCreateOptionsMenu and so addChildSwitcherIcon
        // run.
        setHasOptionsMenu(true)

        adapter = AttendanceAdapter()
        adapter?.setItemClickListener(this)

        // The list is wired only while attached to an activity; without one the adapter exists but
        // is not shown.
        activity?.let {
            binding.rvAttendanceChildList.layoutManager = LinearLayoutManager(it)
            binding.rvAttendanceChildList.adapter = adapter
        }

        binding.cvAttendanceSignIn.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, NewAttendanceActivity::class.java))
            }
        }

        // Pull-to-refresh reloads without the full loading view; the spinner is stopped in
        // updateRecylcerView when results arrive.
        binding.srAttendance.setOnRefreshListener { refreshView(false) }

        setupAttendanceVerificationBanner()
    }

    /**
     * Reloads the parent guardian and requests attendances for it. showLoadingView is true from
     * onResume and setSelectedChild, and false from swipe-to-refresh and a network reconnect. Null
     * guardian emissions are ignored.
     */
    private fun refreshView(showLoadingView: Boolean) {

        parentGuardianLiveData?.removeObservers(viewLifecycleOwner)
        val parentGuardianData = parentGuardianViewModel.getParentGuardian()
        parentGuardianLiveData = parentGuardianData
        parentGuardianData.observe(viewLifecycleOwner) { parentGuardian ->
            if (parentGuardian != null) {
                presenter?.getBookingAttendances(parentGuardian, showLoadingView)

                serviceList = parentGuardian.children.getServiceChildrenFromChildrenList()

                // The banner is only hidden here; showing it is left to the new-attendance count
                // observer in addLiveDataObservers.
                if (shouldCheckForEAV()) {
                    attendanceVerificationViewModel.refreshNewAttendanceCount()
                } else {
                    binding.attendanceVerificationBanner.setVisibility(View.GONE)
                }

                // Forces onCreateOptionsMenu to run again, so the child switcher appears or
                // disappears as the child count changes.
                activity?.invalidateOptionsMenu()
            }
        }

        // Runs on every refresh, independent of whether guardian data arrives.
        loadPartnerContent()
    }

    override fun onResume() {
        super.onResume()
        refreshView(true)
        activity?.let {
            AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("signinout"), "rootview")
        }
    }

    private fun setActionButtons(currentUser: User?) {
        // The sign-in card shows only for a known user allowed the attendance tab; a null user
        // hides it.
        binding.cvAttendanceSignIn.setVisibility(currentUser?.let { FeatureAccessController.shouldShowAttendanceTab(it) } ?: false)

        // The account shortcut is shown when there is no user or the user cannot use the toolbar,
        // and hidden otherwise.
        if (!((currentUser != null) && FeatureAccessController.canShowToolBar(currentUser))) {
            binding.accountButtonContainer.setVisibility(true)
            binding.accountButtonContainer.cvAccount.setOnClickListener {
                FragmentHelpers(parentFragmentManager).addFragment(R.id.flFragmentContainer, AccountFragment(), true)
            }
        } else {
            binding.accountButtonContainer.setVisibility(false)
        }
    }

    private fun addLiveDataObservers() {

        // LiveData delivers its latest value when the view starts, so a true status can trigger
        // refreshView(false) alongside the one from onResume. Offline disables sign-in; coming
        // online re-enables it and reloads. Null values are ignored.
        NetworkConnectionManager.getNetworkConnectionStatusLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.cvAttendanceSignIn.isEnabled = it

                if (it) { refreshView(false) }
            }
        }

        // Keeps the filter and switcher label in step when the selection is changed through the
        // shared view model elsewhere.
        childrenListViewModel.selectedChildren.observe(viewLifecycleOwner) {
            updateChildFilterAndUiCount(childrenListViewModel.getSelectedChild())
        }

        // currentUser emits a pair whose first element is the user.
        userViewModel.currentUser.observe(viewLifecycleOwner, Observer { pair -> setActionButtons(pair?.first) } )

        attendanceVerificationViewModel.newAttendancesCountLiveData.observe(viewLifecycleOwner) { newAttendancesCountResponse ->
            if (!newAttendancesCountResponse.isConsumed) {
                newAttendancesCountResponse.isConsumed = true
                when (val response =  newAttendancesCountResponse.response) {
                    is ApiResponse.Success -> {
                        val count = response.value.toInt()
                        // A count of 3 shows the banner and 0 hides it; Loading and other states
                        // leave it unchanged.
                        binding.attendanceVerificationBanner.setVisibility(if(count > 0) View.VISIBLE else View.GONE)
                    }
                    is ApiResponse.Error -> {
                        binding.attendanceVerificationBanner.setVisibility(View.GONE)
                    }
                    is ApiResponse.Loading -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets up the partner banner from remote config. No partner info, or the feature flag off,
     * hides it. Enabled data with an empty URL hides it too. If partner data is null the
     * visibility stays as the flag set it and no content is filled in.
     */
    private fun loadPartnerContent() {
        val partner = RemoteConfigHelper().getNewPartnerInfo()
        if (partner != null) {
            val isPartnerInfoEnabled = FeatureAccessController.isPartnerInfoEnabled()
            binding.lytPartnerInfo.setVisibility(isPartnerInfoEnabled)
            if (isPartnerInfoEnabled) {
                partner.data?.let { partnerData ->
                    if (partnerData.partnerUrl.isNullOrEmpty()) {
                        binding.lytPartnerInfo.setVisibility(false)
                    } else {
                        binding.lytPartnerInfo.getPartnerTextView().text = partnerData.bannerText
                        partnerData.accentColor?.let {
                            binding.lytPartnerInfo.getCardView().setCardBackgroundColor(Color.parseColor(it))
                        }
                        // The logo's visibility comes from the config independently of whether an
                        // image URL is present.
                        binding.lytPartnerInfo.getPartnerImageView().setVisibility(partnerData.bannerImageVisibility)
                        partnerData.bannerImageUrl?.let {
                            loadPartnerBannerLogo(it, binding.lytPartnerInfo.getPartnerImageView())
                        }
                        binding.lytPartnerInfo.getCardView().setOnClickListener {
                            launchPartnerUrlInBrowser(partnerData.partnerUrl)
                        }
                    }
                }
            }
        } else {
            binding.lytPartnerInfo.setVisibility(false)
        }
    }

    /**
     * Loads the banner image via Glide, with a bundled logo drawable passed as the fallback; it
     * does nothing when the fragment has no context.
     */
    private fun loadPartnerBannerLogo(imageUrl: String, imageView: ImageView) {
        context?.let {
            GlideImageUtilities.loadMediaItem(
                it,
                imageView,
                imageUrl,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_rednose_logo_banner, it.theme))
        }
    }

    /**
     * A null or empty URL does nothing, so a card click with no URL has no effect.
     */
    private fun launchPartnerUrlInBrowser(partnerUrl: String?) {
        if (!partnerUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(partnerUrl))
            startActivity(intent)
        }
    }

    override fun updateRecylcerView(childAttendances: List<ChildAttendance>) {
        // Stops the pull-to-refresh spinner started by either refresh path before showing the new
        // list.
        binding.srAttendance.setRefreshing(false)
        adapter?.setChildAttendanceList(childAttendances)
    }

    /**
     * Stores the chosen child's fkey (null for all children), updates the filter and label, then
     * reloads with the loading view.
     */
    override fun setSelectedChild(child: Child?) {
        actionView?.attachViewModel(childrenListViewModel)
        childrenListViewModel.setSelectedChild(child?.fkey)
        updateChildFilterAndUiCount(child)
        refreshView(true)
    }

    private fun updateChildFilterAndUiCount(child: Child?) {
        if (child != null) {
            presenter?.setChildFilter(child)
            // Without an action view the child filter is cleared again
            actionView?.update(
                child.image,
                GlideImageUtilities.getInitials(child.firstName, child.lastName)
            ) ?: presenter?.removeChildFilter()
        } else {
            presenter?.removeChildFilter()
            // With no child selected the switcher shows no image and the total child count as its
            // label, for example "3" for three children.
            actionView?.update(null, childrenListViewModel.getTotalChildrenCount().toString())
        }
    }

    override fun onItemClicked(item: ChildAttendance) {
        showBookingDetailsActivity(item)
    }

    private fun showBookingDetailsActivity(childAttendance: ChildAttendance) {
        // Booking and child go to BookingDetailsActivity through its static fields, so they must
        // be set before the activity is started.
        BookingDetailsActivity.bookingSummary = childAttendance.booking
        BookingDetailsActivity.selectedChild = childAttendance.child

        val intent = Intent(requireActivity(), BookingDetailsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Dismiss stores a hide-for-today preference and hides the banner. Verify opens the child
     * selection dialog for attendance verification.
     */
    private fun setupAttendanceVerificationBanner() {
        binding.attendanceVerificationBanner.getBtnDismiss()?.setOnClickListener {
            context?.let {
                val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                SharedPreferencesHelpers(preferences).setEAVHideForToday()
            }
            binding.attendanceVerificationBanner.setVisibility(View.GONE)
        }
        binding.attendanceVerificationBanner.getBtnVerify()?.setOnClickListener {
            activity?.let {
                val childSelectionFragment = EAVChildSelectionFragment.newInstance()
                childSelectionFragment.show(it.supportFragmentManager, "EAVChildSelectionFragment")
            }
        }
    }

    /**
     * True only when the verification feature flag is on and the preferences allow showing the
     * banner. Without a context the preference check counts as true, so the flag alone decides.
     */
    private fun shouldCheckForEAV(): Boolean {
        val preferences: SharedPreferencesHelpers? = context?.let {
            SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(it))
        }

        val flagCombination = FeatureAccessController.isAttendanceVerificationFeatureEnable()

        return flagCombination && (preferences?.canDisplayEAV() ?: true)
    }

    // IAttendanceView
    override fun setEmptyViewVisibility(isVisible: Boolean) {
        binding.viewEmptyAttendance.setVisibility(isVisible)
    }

    override fun setLoadingViewVisiblity(isVisible: Boolean) {
        // Maps the boolean onto VISIBLE or GONE for the loading indicator.
        binding.lvAttendances.setVisibility(
            if(isVisible) View.VISIBLE
            else View.GONE
        )
    }

    override fun updateSignInButtonLabel(resID: Int) {
        // Skipped when the fragment has no context, leaving the previous label.
        context?.let { binding.tvAttendanceSignIn.text = it.getString(resID) }
    }

    override fun updateSignInButtonActiveState(isActive: Boolean) {
        // Also set by the network observer, so the latest of the two calls decides the card's
        // state.
        binding.cvAttendanceSignIn.isEnabled = isActive
    }
}
