/*
 * Hosts the signed-in home screen: a bottom navigation bar whose tabs depend on the current user,
 * and a container that shows one feature fragment per tab. When the current user arrives, the menu
 * is rebuilt from that user's feature permissions and a tab is chosen. The parent-guardian data is
 * then loaded, which feeds the children list and hides the loading view. The selected tab id lives
 * in HomeViewModel and is saved across recreation. A launch from a notification opens the inbox
 * only once the parent-guardian data has arrived.
 */
package com.ralvinia.home.features

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.velralin.model.User
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.versionupdater.observeOnce
import com.ralvinia.home.databinding.ActivityHomeBinding
import com.ralvinia.home.features.account.AccountFragment
import com.ralvinia.home.features.account.finance.FinanceServiceFragment
import com.ralvinia.home.features.attendance.AttendanceFragment
import com.ralvinia.home.features.bookings.BookingsFragment
import com.ralvinia.home.features.inbox.InboxActivity
import com.ralvinia.home.features.learning.timeline.LearningDocumentsFragment
import com.ralvinia.home.features.learning.timeline.LearningTimelineFragment
import com.ralvinia.home.features.shared.permissions.PermissionManager
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.setAsFirebaseUser
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.UserViewModel
import com.ralvinia.home.viewmodels.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : AppCompatActivity() {

    companion object {
        const val TAG_STARTING_TAB = "STARTING_TAB"
        private const val TAG_CURRENT_NAV_POSITION = "currentNavPosition"
        /**
         * Passed as the request code when asking for the notification permission.
         */
        private const val REQUEST_NOTIFICATIONS_RESULT_CODE = 2137
    }

    private lateinit var binding: ActivityHomeBinding
    private val homeViewModel: HomeViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val parentGuardianViewModel: ParentGuardianViewModel by viewModel()
    private val childrenListViewModel: ChildrenListViewModel by viewModel()
    /**
     * Set to true only when a non-null parent guardian is received; goToNotifications waits on it
     * before opening the inbox.
     */
    private val isCrucialDataFetched = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lvHomeActivity.setVisibility(true)
        addLiveDataObservers()
        if (savedInstanceState == null) {
            // A missing extra gives -1, which applyFeaturePermissions reads as "no tab chosen" and
            // replaces with getStartingTabDefaultValue.
            homeViewModel.setCurrentTabSelection(intent.getIntExtra(TAG_STARTING_TAB, -1))
            // Asked only on a fresh start, so the prompt is not repeated after a configuration
            // change.
            requestNotificationsPermission()

        } else {
            val navPosition = savedInstanceState.getInt(TAG_CURRENT_NAV_POSITION, -1)
            homeViewModel.setCurrentTabSelection(navPosition)
        }

        setupNavigationClickListeners()
    }

    private fun addLiveDataObservers() {
        userViewModel.currentUser.observe(this) { pair ->
            val user = pair?.first
            if (user != null) {
                Log.d("HomeActivity", "User: $user")
                // The bar is hidden entirely for users who may not see the toolbar, though its
                // menu is still rebuilt below.
                binding.navBottom.visibility = if (FeatureAccessController.canShowToolBar(user)) View.VISIBLE else View.GONE
                applyFeaturePermissions(user)
                // Parent-guardian loading starts only after a non-null user arrives, so the
                // loading view stays up until then.
                observeParentGuardian()
            }
        }

        NetworkConnectionManager.networkConnectionStatusLiveData.observe(this) { isAvailable ->

            if (isAvailable == false) {
                Snackbar.make(binding.clActivityHome, R.string.offline_message, Snackbar.LENGTH_LONG).run {
                    anchorView = binding.navBottom
                    show()
                }
            }
        }
    }

    /**
     * Each emission reapplies the Firebase user and the children list. The loading view is hidden
     * whether or not a guardian was found.
     */
    private fun observeParentGuardian() {
        parentGuardianViewModel.getParentGuardian().observe(this) { parentGuardian ->
            parentGuardian?.setAsFirebaseUser(this)
            parentGuardian?.children?.let {
                childrenListViewModel.updateChildrenList(it)
            }

            isCrucialDataFetched.value = (parentGuardian != null)
            binding.lvHomeActivity.setVisibility(false)
        }
    }

    /**
     * Runs on every currentUser emission. All items share order 0, so they appear in insertion
     * order, and Account is always added last. The menu therefore always has at least one item.
     */
    private fun applyFeaturePermissions(user: User) {
        // Rebuild menu based on current permissions
        binding.navBottom.menu.clear()

        if (FeatureAccessController.shouldShowCareTab(user)) {
            binding.navBottom.menu.add(0, R.id.menuItemCare, 0, R.string.care).setIcon(R.drawable.ic_bottom_nav_learning)
        }
        if (FeatureAccessController.shouldShowBookingsTab(user)) {
            binding.navBottom.menu.add(0, R.id.menuItemBookings, 0, R.string.bottom_nav_booking_title).setIcon(R.drawable.ic_bottom_nav_bookings)
        }
        if (FeatureAccessController.shouldShowAttendanceTab(user)) {
            binding.navBottom.menu.add(0, R.id.menuItemAttendance, 0, R.string.bottom_nav_attendance_title).setIcon(R.drawable.ic_bottom_nav_attendance)
        }
        if (FeatureAccessController.shouldShowFinanceTab(user)) {
            binding.navBottom.menu.add(0, R.id.menuItemFinance, 0, R.string.bottom_nav_finance_title).setIcon(R.drawable.ic_finance)
        }
        binding.navBottom.menu.add(0, R.id.menuItemAccount, 0, R.string.bottom_nav_account_title).setIcon(R.drawable.ic_account)

        // On a first start no fragment exists yet, and setting selectedItemId fires the item
        // listener, which adds the tab's fragment. When fragments are already restored, the
        // matching item is only checked, so the fragment is not added a second time.
        if (hasNoFragments()) {
            binding.navBottom.selectedItemId = if (homeViewModel.currentTabId != -1) homeViewModel.currentTabId else getStartingTabDefaultValue(user)
        } else {
            // findItem returns null when currentTabId is -1 or that tab is no longer in the menu;
            // in that case no item is checked.
            binding.navBottom.menu.findItem(homeViewModel.currentTabId)?.isChecked = true
        }
    }

    private fun hasNoFragments(): Boolean =
        supportFragmentManager.fragments.size == 0

    private fun setupNavigationClickListeners() {
        binding.navBottom.setOnItemSelectedListener {
            val fragment = when (it.itemId) {
                R.id.menuItemCare -> {
                    val currentUser = userViewModel.currentUser.value?.first
                    // With no user loaded yet this falls back to false, so the documents fragment
                    // is shown.
                    val shouldShowTimeline = currentUser?.let { user ->
                        FeatureAccessController.isParentContentEnabled(user) || FeatureAccessController.isHealthEnabled(user)
                    } ?: false
                    // The timeline is shown if either parent content or health is enabled for the
                    // user.
                    if (shouldShowTimeline) LearningTimelineFragment() else LearningDocumentsFragment()
                }
                R.id.menuItemAccount -> AccountFragment()
                R.id.menuItemBookings -> BookingsFragment()
                R.id.menuItemAttendance -> AttendanceFragment()
                R.id.menuItemFinance -> FinanceServiceFragment()
                else -> null
            }

            // An unknown item id adds no fragment, but its id is still stored as the current tab
            // below.
            fragment?.let {
                FragmentHelpers(supportFragmentManager).addFragment(R.id.flFragmentContainer, fragment, false, true)
            }
            homeViewModel.setCurrentTabSelection(it.itemId)

            // Returning true lets the bar mark the tapped item as selected.
            true
        }
    }

    private fun requestNotificationsPermission() {
        val permissionManager = PermissionManager(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!(permissionManager.checkPermissionGranted(Manifest.permission.POST_NOTIFICATIONS))) {
                permissionManager.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS_RESULT_CODE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. Removing the extra after the inbox is launched keeps the
        // inbox from opening again.
        if (hasAppStartedFromNotification())
            goToNotifications()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key, so the same tab stays selected after
        // recreation.
        outState.putInt(TAG_CURRENT_NAV_POSITION, homeViewModel.currentTabId)
    }

    private fun hasAppStartedFromNotification(): Boolean {
        return intent.hasExtra("KEY_APP_STARTED_FROM_NOTIFICATION") && intent.getBooleanExtra("KEY_APP_STARTED_FROM_NOTIFICATION", false)
    }

    private fun goToNotifications(){
        // Waits for the crucial-data flag; when the flag is false or null, the inbox is not
        // opened.
        isCrucialDataFetched.observeOnce(this) {
            if (it != null && it) {
                val intent = Intent(this, InboxActivity::class.java)
                // Copies all extras from the launching intent, including the notification marker,
                // onto the inbox intent.
                intent.putExtras(this.intent)
                this.startActivity(intent)
                this.intent.removeExtra("KEY_APP_STARTED_FROM_NOTIFICATION")
            }
        }
    }

    /**
     * Attendance is preferred, then Bookings; otherwise the first menu item is used. For example,
     * a user with only Finance enabled gets the menu [Finance, Account], so Finance is chosen. A
     * null user also falls through to the first item.
     */
    private fun getStartingTabDefaultValue(user: User?): Int {
        val defaultTabId = if (user == null) {
            null
        } else if (FeatureAccessController.shouldShowAttendanceTab(user)) {
            R.id.menuItemAttendance
        } else if (FeatureAccessController.shouldShowBookingsTab(user)) {
            R.id.menuItemBookings
        } else {
            null
        }

        return defaultTabId ?: binding.navBottom.menu.getItem(0).itemId
    }
}
