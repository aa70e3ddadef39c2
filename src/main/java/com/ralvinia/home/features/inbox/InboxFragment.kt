/*
 * Shows an inbox screen in which a segmented control and a view pager switch between pages
 * (messages, admin posts or comms centre, notifications), and InboxViewModel decides which of
 * those pages are available. Tapping a segment maps the segment's view id to a page and sets it on
 * the view model. The observer on currentTabPosition then moves the pager, refreshes the toolbar
 * menu and logs an analytics event. Each emission for the current user recomputes the supported
 * tabs and segment visibility, and picks a starting tab if none is set yet. Toolbar items depend
 * on the current page, and the service-filter icon follows the selected service in the shared
 * ServiceListViewModel.
 */
package com.ralvinia.home.features.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.FragmentInboxBinding
import com.ralvinia.home.features.account.notifications.settings.NotificationSettingsFragment
import com.ralvinia.home.features.inbox.messages.IEduCommsFlutterMethods
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.home.viewmodels.general.UserViewModel
import com.ralvinia.home.viewmodels.notifications.NotificationsViewModel
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.molecules.CheckableListLayout
import com.ralvinia.stardust.components.molecules.items.SegmentItemView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class InboxFragment : Fragment(), ITaggedFragment, InboxPagerAdapter.IInboxPageAdapter, IInboxListView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view tree.
     */
    private var _binding: FragmentInboxBinding? = null
    /**
     * Scoped to this fragment, while the view models below are shared with the host activity
     * through Koin's sharedViewModel.
     */
    private val viewModel: InboxViewModel by viewModel()
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()
    private val notificationsViewModel: NotificationsViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val parentGuardianViewModel: ParentGuardianViewModel by sharedViewModel()

    /**
     * Created on first use, so later taps on the filter icon show this same dialog instance.
     */
    private val serviceSelectionFragment: ServiceSelectionFragment by lazy {
        ServiceSelectionFragment.newInstance(null, false, false)
    }

    override val TAG: String
        get() = this::class.java.simpleName
    /**
     * Throws if read before onCreateView or after onDestroyView; the observers use
     * viewLifecycleOwner so they stop before the binding is cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInboxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before observers because the tab observer calls setCurrentItem on the
        // pager, which needs the adapter set in setupTabs.
        setupViews()
        setupObservers()

        // restore the current tab position from the saved instance state if it exists
        if (savedInstanceState != null) {
            // The name was written by onSaveInstanceState; valueOf throws IllegalArgumentException
            // for any string that is not a Pages constant.
            val pageName = savedInstanceState.getString(TAG_CURRENT_TAB_POSITION)
            if (pageName != null) {
                viewModel.setCurrentPage(InboxPagerAdapter.Pages.valueOf(pageName))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no current page this stores null, which the restore step in onViewCreated skips.
        outState.putString(TAG_CURRENT_TAB_POSITION, viewModel.currentPage.value?.name)
    }

    private fun setupViews() {
        setupActionbar()
        setupTabs()
        setupServiceSelector()
    }

    private fun setupActionbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbInbox)

        binding.tbInbox.setNavigationIcon(R.drawable.ic_nav_back)
        binding.tbInbox.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not run for this
        // fragment.
        setHasOptionsMenu(true)
    }

    private fun setupTabs() {
        // This fragment is passed both as the host and as IInboxPageAdapter, so the adapter's page
        // count and page-per-index come from the view model through the two overrides at the end
        // of the class.
        binding.vpContainer.adapter = InboxPagerAdapter(this, this)

        this.binding.scgInboxTabs.setOnCheckedItemChangeListener(object :
            CheckableListLayout.OnCheckedItemChangeListener {
            override fun onCheckedItemChanged(checkedView: View, isChecked: Boolean) {
                // Unchecked events are ignored, and so are ids that map to no page.
                if (isChecked) {
                    getPageForSegmentId(checkedView.id)?.let { tabPage ->
                        viewModel.setCurrentPage(tabPage)
                    }
                }
            }
        })
    }

    private fun setupServiceSelector() {
        // A null list leaves the shared service list unchanged.
        viewModel.getServiceList()?.let {
            serviceListViewModel.setServiceList(it)
        }
    }

    private fun getPageForSegmentId(segmentId: Int): InboxPagerAdapter.Pages? {
        return when (segmentId) {
            binding.sivMessages.id -> InboxPagerAdapter.Pages.MESSAGES
            // One segment stands for two pages: comms centre when it is supported, otherwise admin
            // posts.
            binding.sivAdminPosts.id -> {
                if (viewModel.isPageSupported(listOf(InboxPagerAdapter.Pages.COMMS_CENTRE))) {
                    InboxPagerAdapter.Pages.COMMS_CENTRE
                } else {
                    InboxPagerAdapter.Pages.ADMIN_POSTS
                }
            }
            binding.sivNotifications.id -> InboxPagerAdapter.Pages.NOTIFICATIONS
            else -> null
        }
    }

    private fun setupObservers() {
        viewModel.currentTabPosition.observe(viewLifecycleOwner) { position ->
            position?.let {
                binding.vpContainer.setCurrentItem(it, false)
                activity?.invalidateOptionsMenu()
                activity?.let {
                    // Log the tab click analytics event
                    when (getPageForIndex(position)) {
                        InboxPagerAdapter.Pages.NOTIFICATIONS -> {
                            AnalyticsEventLogger(it).logEvent("tab_click_inbox_notifications")
                        }
                        InboxPagerAdapter.Pages.MESSAGES -> {
                            AnalyticsEventLogger(it).logEvent("tab_click_inbox_messages")
                        }
                        InboxPagerAdapter.Pages.ADMIN_POSTS, InboxPagerAdapter.Pages.COMMS_CENTRE -> {
                            AnalyticsEventLogger(it).logEvent("tab_click_inbox_admin_posts")
                        }
                        else -> {}
                    }
                }
            }
        }

        serviceListViewModel.selectedService.observe(viewLifecycleOwner) {
            it?.let { setServiceSwitcherIcon(it) }
        }

        userViewModel.currentUser.observe(viewLifecycleOwner) {
            // Supported tabs are recomputed before applyFeaturePermissions because that method
            // reads isPageSupported and getPageForIndex.
            viewModel.updateSupportedTabs()
            applyFeaturePermissions()
        }

        parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner) {
            // A parent/guardian change reloads the service list into the shared view model.
            setupServiceSelector()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_inbox, menu)

        // The click listener is attached to the image inside the item's action view, not handled
        // in onOptionsItemSelected; the dialog is shown with an empty tag.
        menu.findItem(R.id.menuItemFilterService).actionView?.findViewById<IconImageView>(R.id.ivChildProfileImageView)?.setOnClickListener {
            // Show the service selector
            serviceSelectionFragment.show(parentFragmentManager, "")
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Each item below is enabled and visible only on its own page, so a null page hides all of
        // them.
        val currentTabPosition = viewModel.currentPage.value

        // Compose Messages
        val composeMessageNav = binding.tbInbox.menu.findItem(R.id.menuItemComposeMessage)
        composeMessageNav?.let {
            it.isEnabled = currentTabPosition == InboxPagerAdapter.Pages.MESSAGES
            it.isVisible = currentTabPosition == InboxPagerAdapter.Pages.MESSAGES
        }

        val notificationSettingsNav = binding.tbInbox.menu.findItem(R.id.menuItemNotificationSettings)
        notificationSettingsNav?.let {
            it.isEnabled = currentTabPosition == InboxPagerAdapter.Pages.NOTIFICATIONS
            it.isVisible = currentTabPosition == InboxPagerAdapter.Pages.NOTIFICATIONS
        }

        val filterServiceNav = binding.tbInbox.menu.findItem(R.id.menuItemFilterService)
        filterServiceNav?.let {
            val shouldShowFilterServiceMenuItem = getShouldShowServiceSwitcher(currentTabPosition)
            it.isEnabled = shouldShowFilterServiceMenuItem
            it.isVisible = shouldShowFilterServiceMenuItem

            // The icon is reloaded here because the menu may be rebuilt after the selected-service
            // observer has already run.
            if (shouldShowFilterServiceMenuItem) {
                serviceListViewModel.selectedService.value?.let { selectedService ->
                    setServiceSwitcherIcon(selectedService)
                }
            }
        }

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * When the 'Comms Centre' tab is selected, decide when to show the Service Selector UI.
     *
     * Here, show it when there are more than 1 services available.
     *
     * @param currentTabPosition
     * @return A boolean that determines whether the parent has the sibling service selections or
     * not.
     */
    private fun getShouldShowServiceSwitcher(currentTabPosition: InboxPagerAdapter.Pages?): Boolean {
        // For example, the comms centre page with 2 services gives true; with a null list the size
        // counts as 0, so the result is false.
        val isEduCommsTabSelected = currentTabPosition == InboxPagerAdapter.Pages.COMMS_CENTRE
        val hasMoreThanOneService = (serviceListViewModel.serviceList.value?.size ?: 0) > 1
        return isEduCommsTabSelected && hasMoreThanOneService
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuItemComposeMessage -> {
                handleEduCommsComposeMessageClick()
                true
            }
            R.id.menuItemNotificationSettings -> {
                // Opens a details activity that hosts NotificationSettingsFragment, which is named
                // by its class name.
                val intent = getInboxDetailsActivityIntent(
                    context,
                    NotificationSettingsFragment::class.java.name,
                    null
                )
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun applyFeaturePermissions() {
        updateSegmentsVisibility()
        // A tab is chosen only when no page is set yet, so a restored or user-picked page survives
        // later user updates. A pending push bundle opens notifications; otherwise the first
        // supported page is used.
        if (viewModel.currentPage.value == null) {
            if (notificationsViewModel.pushNotificationBundle == null) {
                selectStartingTab(getPageForIndex(0))
            } else {
                // open notifications tab if there is a notification bundle
                selectStartingTab(InboxPagerAdapter.Pages.NOTIFICATIONS)
            }
        }
    }

    private fun updateSegmentsVisibility() {
        binding.sivMessages.setVisibility(viewModel.isPageSupported(listOf(InboxPagerAdapter.Pages.MESSAGES)))
        // Both pages that the admin segment can stand for are passed for this check.
        binding.sivAdminPosts.setVisibility(viewModel.isPageSupported(listOf(InboxPagerAdapter.Pages.COMMS_CENTRE, InboxPagerAdapter.Pages.ADMIN_POSTS)))
        binding.sivNotifications.setVisibility(viewModel.isPageSupported(listOf(InboxPagerAdapter.Pages.NOTIFICATIONS)))
    }

    private fun selectStartingTab(supportedPageForIndex: InboxPagerAdapter.Pages?) {
        // Does nothing when the page is null.
        supportedPageForIndex?.let { getSegmentViewForPage(it) }?.let {
            binding.scgInboxTabs.setCheckedButtonIds(setOf(it.id))
        }
    }

    /**
     * Maps a page to its SiV
     * @param supportedPageForIndex the page
     * @return the SiV corresponding to that page
     */
    private fun getSegmentViewForPage(supportedPageForIndex: InboxPagerAdapter.Pages): SegmentItemView {
        // Mirrors getPageForSegmentId: comms centre and admin posts share the admin segment.
        return when (supportedPageForIndex) {
            InboxPagerAdapter.Pages.MESSAGES -> {
                binding.sivMessages
            }
            InboxPagerAdapter.Pages.COMMS_CENTRE -> {
                binding.sivAdminPosts
            }
            InboxPagerAdapter.Pages.ADMIN_POSTS -> {
                binding.sivAdminPosts
            }
            InboxPagerAdapter.Pages.NOTIFICATIONS -> {
                binding.sivNotifications
            }
        }
    }

    private fun setServiceSwitcherIcon(service: Service) {
        // Does nothing once the fragment is detached or the filter item's image view is missing.
        context?.let { context ->
            binding.tbInbox.menu.findItem(R.id.menuItemFilterService)?.actionView?.findViewById<IconImageView>(R.id.ivChildProfileImageView)?.let {
                GlideImageUtilities.loadProfileImage(
                    context = context,
                    imageView = it,
                    userImageUrl = service.image,
                    userInitials = service.name?.firstOrNull()?.let { firstLetter ->
                        if (firstLetter.isLowerCase()) {
                            firstLetter.titlecase(Locale.getDefault())
                        } else {
                            firstLetter.toString()
                        }
                    }.orEmpty()
                )
            }
        }
    }

    private fun handleEduCommsComposeMessageClick() {
        // Uses the first child fragment that implements IEduCommsFlutterMethods; if there is none,
        // the tap does nothing.
        val method = childFragmentManager.fragments.filterIsInstance<IEduCommsFlutterMethods>().firstOrNull()
        method?.openComposeMessage()
    }

    /**
     * Also used by this fragment for analytics and the starting tab, so all callers share the view
     * model's index-to-page mapping.
     */
    override fun getPageForIndex(index: Int): InboxPagerAdapter.Pages? {
        return viewModel.getSupportedPageForIndex(index)
    }

    override fun supportedPagesCount(): Int {
        return viewModel.supportedPagesCount()
    }

    companion object {
        /**
         * Bundle key for the current page's enum name.
         */
        private const val TAG_CURRENT_TAB_POSITION = "currentTabPosition"
    }
}
