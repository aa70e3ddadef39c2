package com.ralvinia.home.features.inbox

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvinia.home.features.account.commscentre.commslist.CommsPreviewsFragment
import com.ralvinia.home.features.account.messages.list.MessagesFragment
import com.ralvinia.home.features.account.notifications.NotificationsFragment
import com.ralvinia.home.features.inbox.messages.EduCommsMessagesFragment
import com.ralvinia.home.features.inbox.messages.EnumEduCommsScreens

/**
 * Manages and provides the fragments for the different screens of Inbox
 */
class InboxPagerAdapter (
    fragment: Fragment,
    private val pageIndexInterface: IInboxPageAdapter
) : FragmentStateAdapter(fragment) {

    // Enum for the list of different pages available in inbox.
    enum class Pages{
        MESSAGES,
        COMMS_CENTRE,
        ADMIN_POSTS,
        NOTIFICATIONS
    }

    // Interface to fetch information about the supported pages.
    interface IInboxPageAdapter {
        /**
         * Should equal the number of indices for which getPageForIndex returns a page.
         */
        fun supportedPagesCount(): Int
        fun getPageForIndex(index: Int) : Pages?
    }

    // Get total number of pages.
    override fun getItemCount(): Int {
        return pageIndexInterface.supportedPagesCount()
    }

    // Get appropriate fragment instance for the given position.
    override fun createFragment(position: Int): Fragment {
        // Page order comes from the interface, not from the enum order. A null page yields an
        // empty Fragment, so an unmatched position still gets a page.
        return when (pageIndexInterface.getPageForIndex(position)){
            // The message list screen is selected through the argument bundle.
            Pages.MESSAGES -> EduCommsMessagesFragment.newInstance(
                bundleOf("screen_arg_key" to EnumEduCommsScreens.MESSAGE_LIST)
            )
            Pages.COMMS_CENTRE -> CommsPreviewsFragment()
            Pages.ADMIN_POSTS -> MessagesFragment()
            Pages.NOTIFICATIONS -> NotificationsFragment()
            null -> Fragment()
        }
    }
}
