/*
 * Hosts the messages list and picks its first screen from a feature flag: comms-centre previews or
 * the plain message list. That first screen goes on the back stack, so the back handling finishes
 * the activity rather than popping it and leaving an empty container.
 */
package com.ralvinia.home.features.account.messages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.features.account.commscentre.commslist.CommsPreviewsFragment
import com.ralvinia.home.features.account.messages.list.MessagesFragment
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers

class MessagesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messages)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showMessageListFragment()
        }
    }

    private fun showMessageListFragment() {
        val fragment: Fragment = if (FeatureAccessController.isCommsCentreEnabled()) {
            CommsPreviewsFragment()
        } else MessagesFragment()
        val fragmentHelpers = FragmentHelpers(supportFragmentManager)
        fragmentHelpers.addFragment(
            containerId = R.id.flMessagesRootContainer,
            fragment = fragment,
            shouldAddToBackStack = true
        )
    }

    override fun onBackPressed() {
        // Example: if the only entry is named MessagesFragment, the activity finishes; if there
        // are two entries, the top one is popped as usual.
        if(supportFragmentManager.backStackEntryCount == 1 && setOf("MessagesFragment", CommsPreviewsFragment.TAG_COMMS_PREVIEW_FRAGMENT).contains(supportFragmentManager.getBackStackEntryAt(0).name)) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
