/*
 * Shows the user's notification settings in a pull-to-refresh list, but only while the operating
 * system allows notifications for the app. The fragment is the view for a presenter: the presenter
 * is created in onCreate, attached in onCreateView and detached in onDestroyView, and it reports
 * back through the INotificationSettingsView callbacks that switch the list,
 * lvNotificationSettings and empty layouts. Settings are requested on view creation, on every
 * resume and on pull-to-refresh, and each request waits for the current user. Checkbox changes
 * from the adapter go back to the presenter together with the item's state before the change.
 */
package com.ralvinia.home.features.account.notifications.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.createSystemNotificationsIntent
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.common.utilities.versionupdater.observeOnce
import com.ralvinia.home.databinding.FragmentNotificationSettingsBinding
import com.ralvinia.home.viewmodels.general.UserViewModel
import model.pushNotification.NotificationSetting
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingsFragment:Fragment(),
    ITaggedFragment, INotificationSettingsView, NotificationSettingsAdapter.ItemCheckChangedListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onCreate rather than with the view, so one presenter lasts while the view is
     * destroyed and recreated. Only its view attachment follows the view lifecycle.
     */
    private var presenter:NotificationSettingsPresenter? = null
    private var adapter:NotificationSettingsAdapter? = null
    private var _binding:FragmentNotificationSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding:FragmentNotificationSettingsBinding get() = _binding!!

    private val userViewModel: UserViewModel by viewModel()
    override val TAG:String = "NotificationSettingsFragment"

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = NotificationSettingsPresenter()
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?,
        savedInstanceState:Bundle?):View {
        _binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        // Attached before the view is returned, so presenter callbacks have a view to update once
        // loading starts.
        presenter?.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // The lvNotificationSettings view is shown and settings requested only when device-level
        // notifications are on. When they are off, nothing is requested here.
        if (isDeviceLevelNotificationSettingsEnabled()) {
            binding.lvNotificationSettings.visibility = View.VISIBLE
            updateNotificationSettings()
        }
        context?.run {
            AnalyticsEventLogger(this).logPageView(
                AnalyticEventCategory(
                    "account",
                    "notifications",
                    "settings"), "childview")
        }
    }

    private fun setupView() {
        binding.tbNotificationSettings.attachToFragment(this)
        binding.srlNotificationSettingsList.setOnRefreshListener(this)
        adapter = NotificationSettingsAdapter()
        // Layout manager and adapter are set only while the fragment has an activity; otherwise
        // the RecyclerView is left without them.
        activity?.run {
            binding.rvNotificationSettings.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            binding.rvNotificationSettings.adapter = adapter
        }
        adapter?.setCheckChangeListener(this)
        binding.ivNotificationSettingsDevice.setOnClickListener { openDeviceNotificationSettings() }
    }

    private fun openDeviceNotificationSettings() {
        activity?.run {
            // The helper may return null, in which case tapping the device row does nothing.
            createSystemNotificationsIntent(this)?.let {
                startActivity(it)
            }
        }
    }

    private fun updateNotificationSettings() {
        // The presenter fetch waits until currentUser delivers a value. The user object itself is
        // not used, only its arrival.
        userViewModel.currentUser.observeOnce(viewLifecycleOwner) {
            presenter?.getNotificationSettings()
        }
    }

    override fun updateSettingRecyclerView(settingsList:List<NotificationSetting>) {
        binding.srlNotificationSettingsList.isRefreshing = false
        binding.lvNotificationSettings.visibility = View.VISIBLE
        binding.rvNotificationSettings.visibility = View.VISIBLE
        adapter?.setSettingsList(settingsList)
    }

    override fun isAllNotificationEnabled(enabled:Boolean) {
        adapter?.setIsAllNotificationsEnabled(enabled)
    }

    /**
     * Passes the state before the change along with the setting, so the presenter receives both
     * the old and the new value.
     */
    override fun onItemCheckChanged(setting:NotificationSetting, originalState:Boolean) {
        presenter?.updateSettings(setting, originalState)
    }

    override fun showUpdateErrorMessage() {
        binding.srlNotificationSettingsList.isRefreshing = false
        safeToast(getString(R.string.ns_error))
    }

    override fun showEmptyState(isVisible:Boolean) {
        binding.srlNotificationSettingsList.isRefreshing = false
        binding.lvNotificationSettings.visibility = View.GONE
        // For example, isVisible true shows the empty layout and hides the RecyclerView; false
        // does the reverse. lvNotificationSettings is hidden in both cases.
        binding.llNotificationSettingsEmpty.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.rvNotificationSettings.visibility = if(isVisible) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the system setting may have changed while the user
        // was away, for example after openDeviceNotificationSettings.
        binding.lvNotificationSettings.visibility = View.VISIBLE
        onRefresh()
    }

    override fun onRefresh() {
        if (isDeviceLevelNotificationSettingsEnabled()) {
            updateNotificationSettings()
        } else {
            // With device notifications off, the spinner must still be stopped here, since no
            // presenter callback will arrive to stop it.
            binding.srlNotificationSettingsList.isRefreshing = false
            binding.rvNotificationSettings.visibility = View.GONE
            binding.lvNotificationSettings.visibility = View.GONE
        }
    }

    /**
     * Besides returning the flag, this updates the device status label to enabled or disabled. It
     * returns false, leaving the label untouched, when there is no activity.
     */
    private fun isDeviceLevelNotificationSettingsEnabled(): Boolean {
        activity?.run {
            NotificationManagerCompat.from(this).run {
                val isEnabled = areNotificationsEnabled()
                if(isEnabled) binding.tvNotificationSettingsDeviceStatus.text = getString(R.string.enabled)
                else binding.tvNotificationSettingsDeviceStatus.text = getString(R.string.disabled)
                return isEnabled
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        // Cleared after the presenter is detached, so the binding no longer holds views of the
        // destroyed view hierarchy.
        _binding = null
    }
}
