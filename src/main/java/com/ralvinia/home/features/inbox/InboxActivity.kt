/*
 * Hosts the inbox screen. On creation it keeps any push-notification extras in
 * NotificationsViewModel and adds InboxFragment once. It then chains observers so that a current
 * user leads to observing the parent guardian, whose children go to ChildrenListViewModel.
 */
package com.ralvinia.home.features.inbox

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityInboxBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.UserViewModel
import com.ralvinia.home.viewmodels.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InboxActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInboxBinding
    private val notificationsViewModel by viewModel<NotificationsViewModel>()
    private val userViewModel by viewModel<UserViewModel>()
    private val parentGuardianViewModel by viewModel<ParentGuardianViewModel>()
    private val childrenListViewModel by viewModel<ChildrenListViewModel>()

    /**
     * True only when the launching intent carries this flag set to true; a missing extra or a
     * false value gives false.
     */
    private fun hasAppStartedFromNotification() =
        intent.hasExtra("KEY_APP_STARTED_FROM_NOTIFICATION") && intent.getBooleanExtra(
            "KEY_APP_STARTED_FROM_NOTIFICATION", false
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (hasAppStartedFromNotification()) {
            notificationsViewModel.pushNotificationBundle = intent.extras
            // Removing the flag stops later checks on this intent object from storing the bundle
            // again.
            intent.removeExtra("KEY_APP_STARTED_FROM_NOTIFICATION")
        }

        // Only on a fresh start, because after recreation the fragment manager restores
        // InboxFragment itself and adding it here would create a duplicate.
        if (savedInstanceState == null) {
            FragmentHelpers(supportFragmentManager).addFragment(
                R.id.fragmentContainer, InboxFragment(), false
            )
        }

        setupUserData()
    }
    private fun setupUserData() {
        userViewModel.currentUser.observe(this) { user ->
            if (user?.first != null)
                // A null user, or a user whose first value is null, ends the chain here.
                observeParentGuardian()
        }
    }
    private fun observeParentGuardian() {
        parentGuardianViewModel.getParentGuardian().observe(this) { parentGuardian ->
            parentGuardian?.children?.let {
                // A null guardian or a null children list leaves the children list as it was.
                childrenListViewModel.updateChildrenList(it)
            }
        }
    }
}
