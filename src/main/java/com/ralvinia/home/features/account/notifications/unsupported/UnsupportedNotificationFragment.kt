/*
 * Shows a screen telling the user to update the app, and its button opens a store link taken from
 * remote configuration. The view binding exists only between onCreateView and onDestroyView.
 * setupView wires the toolbar and the button once the view has been created. The click handler
 * reads the force-update information at tap time rather than at setup.
 */
package com.ralvinia.home.features.account.notifications.unsupported

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentUnsupportedNotificationBinding
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.mapper.RemoteConfigAPIModelMapper

class UnsupportedNotificationFragment : Fragment(), ITaggedFragment {
    private var _binding: FragmentUnsupportedNotificationBinding? = null

    /**
     * Non-null accessor for the binding. It throws if used before onCreateView or after
     * onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override val TAG: String = "UnsupportedNotificationFragment"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUnsupportedNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        binding.tbUnsupportedNotification.attachToFragment(this)
        binding.tbUnsupportedNotification.ivAccountSwitcher.visibility = View.GONE

        // Each missing step ends the tap silently: no force-update information, a mapping that
        // yields null, or an update record without a URL.
        binding.btnUpdateApp.setOnClickListener {
            val constraints = RemoteConfigHelper().getForceUpdateInformation() ?: return@setOnClickListener

            val updateInformation = RemoteConfigAPIModelMapper.toApiUpdateInformation(constraints) ?: return@setOnClickListener

            val appUrl = updateInformation.url ?: return@setOnClickListener
            redirectToAppStore(appUrl)
        }
    }

    private fun redirectToAppStore(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // A Play Store web link is pinned to the Play Store app package so it opens there rather
        // than in any browser. Other URLs go to whatever app handles ACTION_VIEW.
        if (url.contains("play.google.com/store")) {
            intent.setPackage("com.android.vending")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; the tap does nothing.
        }
    }
}
