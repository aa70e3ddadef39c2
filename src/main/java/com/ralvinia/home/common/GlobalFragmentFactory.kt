/*
 * Creates fragments by class name and gives each one the single Bundle passed in at construction.
 * Known feature fragments are built through their own newInstance factories with that bundle. The
 * two notification fragments use no-arg constructors and get no arguments here. Any other class
 * goes through the default reflective FragmentFactory path, and the bundle is attached as its
 * arguments afterwards.
 */
package com.ralvinia.home.common

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.ralvinia.home.features.account.commscentre.ViewCommsPostFragment
import com.ralvinia.home.features.account.finance.dashboard.FinanceDashboardFragment
import com.ralvinia.home.features.account.finance.summary.AccountSummaryFragment
import com.ralvinia.home.features.account.messages.view.ViewMessageFragment
import com.ralvinia.home.features.account.notifications.settings.NotificationSettingsFragment
import com.ralvinia.home.features.account.notifications.unsupported.UnsupportedNotificationFragment
import com.ralvinia.home.features.inbox.messages.EduCommsMessagesFragment

class GlobalFragmentFactory(private val args: Bundle?) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The match is on the fully qualified class name. A fragment type added without a branch
        // here still gets built, but by the fallback, which needs a public no-argument
        // constructor.
        val fragment = when (className) {
            EduCommsMessagesFragment::class.java.name -> EduCommsMessagesFragment.newInstance(args)
            ViewCommsPostFragment::class.java.name -> ViewCommsPostFragment.newInstance(args)
            ViewMessageFragment::class.java.name -> ViewMessageFragment.newInstance(args)
            // These two fragments never receive args, even when a non-null bundle was supplied.
            NotificationSettingsFragment::class.java.name -> NotificationSettingsFragment()
            UnsupportedNotificationFragment::class.java.name -> UnsupportedNotificationFragment()
            AccountSummaryFragment::class.java.name -> AccountSummaryFragment.newInstance(args)
            FinanceDashboardFragment::class.java.name ->
                FinanceDashboardFragment.newInstance(args)
            else -> {
                // The default factory instantiates reflectively and throws if no usable empty
                // constructor exists. The arguments are set after creation, so a null args leaves
                // the fragment without arguments.
                super.instantiate(classLoader, className).also {
                    it.arguments = args
                }
            }
        }

        return fragment
    }
}
