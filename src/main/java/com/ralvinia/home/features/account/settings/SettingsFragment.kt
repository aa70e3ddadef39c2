/*
 * Shows the account settings screen and connects its toolbar, logout button, notification settings
 * link, two external links and app version label. The fragment is handed to settingsPresenter as
 * its view in onCreateView and removed again in onDestroyView. Logout goes through a confirmation
 * dialog, then logs an analytics action and asks the presenter to log out with the host activity.
 * The ILogoutView callbacks either send the user to LoginActivity or offer Retry and Dismiss in a
 * dialog.
 */
package com.ralvinia.home.features.account.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.databinding.FragmentSettingsBinding
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.account.notifications.settings.NotificationSettingsFragment
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.mapper.setVisibility

class SettingsFragment : Fragment(), ITaggedFragment, ILogoutView {
    override val TAG: String = "SettingsFragment"
    /**
     * Holds the view binding only from onCreateView to onDestroyView. Reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding: FragmentSettingsBinding get() = _binding!!
    /**
     * Created once per fragment instance, so the same presenter stays in place when the view is
     * destroyed and made again.
     */
    private val settingsPresenter = SettingsPresenter()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Paired with detachView in onDestroyView, so the view made again after Back from
        // Notifications is attached too.
        settingsPresenter.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * completion is called with true only when Retry is pressed. Dismiss closes the dialog without
     * calling it.
     */
    override fun showLogoutFailedDialog(completion: (Boolean) -> Unit) {
        showAlertDialog(R.string.logout_error_title,
                        R.string.logout_error_message,
                        R.string.retry,
                        R.string.dismiss) { completion(it) }
    }

    /**
     * Runs from onViewCreated, after onCreateView has set _binding.
     */
    fun setupView() {
        binding.tbSettings.attachToFragment(this)
        binding.btnLogout.setOnClickListener { onLogoutClicked() }
        // The notifications entry is shown or hidden once each time the view is made.
        binding.tvSettingsNotifications.setVisibility(FeatureAccessController.isNotificationsEnabled())
        binding.tvSettingsNotifications.setOnClickListener {
            // If the fragment is no longer attached, fragmentManager is null and the tap does
            // nothing.
            fragmentManager?.let {
                val fragment = NotificationSettingsFragment()
                FragmentHelpers(it).addFragment(R.id.flFragmentContainer, fragment, true)
            }
        }
        binding.tvSettingsPrivacyPolicy.setOnClickListener {
            showExternalUrl("https://www.vendor.example/termsofservice/")

        }
        binding.tvSettingsTermsConditions.setOnClickListener {
            showExternalUrl("https://www.vendor.example/termsofservice/")
        }
        // Inside run, this is the host activity, which is used as the context for reading the
        // version.
        activity?.run {
            AppVersionUtilities.setAppVersion(binding.tvAppVersion, R.string.version, this)
        }
    }

    /**
     * Nothing happens when the fragment has no activity. Only the positive button of the
     * confirmation dialog runs the logout block.
     */
    private fun onLogoutClicked() {
        activity?.run {
            showAlertDialog(R.string.logout,
                            R.string.logout_confirmation_message,
                            R.string.yes,
                            R.string.no) {
                // activity is read again at tap time, so the analytics event is skipped if the
                // fragment has detached by then.
                this@SettingsFragment.activity?.run {
                    AnalyticsEventLogger(this).logAction(
                        AnalyticEventCategory("account", "ralvinia", "settings"),
                        AnalyticEventAction("logout"))
                }
                // Here this is the activity captured by the outer run when the logout button was
                // tapped.
                settingsPresenter.logout(this)
            }
        }
    }

    override fun showLoginScreen() {
        // Only a HomeActivity host is handled, so any other host leaves the screen unchanged.
        val activityWeak: HomeActivity? = this.activity as? HomeActivity
        activityWeak?.let { homeActivity ->
            val intent = Intent(homeActivity, LoginActivity::class.java)
            // CLEAR_TOP removes activities above an existing LoginActivity in the task. Finishing
            // HomeActivity keeps Back from returning to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            homeActivity.finish()
        }
    }

    private fun showExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity?.startActivity(intent)
    }

    /**
     * Shows nothing when the fragment has no activity. That activity is also the context for the
     * dialog and its button colours.
     */
    private fun showAlertDialog(@StringRes titleId: Int,
                                @StringRes messageId: Int,
                                @StringRes positiveButtonTextMessage: Int,
                                @StringRes negativeButtonTextMessage: Int,
                                completion: (Boolean) -> Unit) {
        activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setTitle(getString(titleId)).create()
            dialogBuilder.setMessage(getString(messageId))

            dialogBuilder.setPositiveButton(getString(positiveButtonTextMessage)) { dialogInterface, i ->
                dialogInterface.dismiss()
                completion(true)
            }

            dialogBuilder.setNegativeButton(getString(negativeButtonTextMessage)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }

            val alert = dialogBuilder.create()
            // Buttons only exist once the dialog is shown, so they are tinted here
            alert.setOnShowListener { _ ->
                alert.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(it, R.color.color_hull_orange_8))
                alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(it, R.color.color_hull_orange_8))
            }

            alert.show()
        }
    }

    /**
     * The presenter is detached first, and then the binding is released. binding must not be read
     * after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        settingsPresenter.detachView()
        _binding = null
    }
}
