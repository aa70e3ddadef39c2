package com.ralvinia.home.features.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.velralin.model.EnumChildStatus
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.ServiceChildren
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase

class InboxViewModel (private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase):
    ViewModel() {

    private val _currentPage = MutableLiveData<InboxPagerAdapter.Pages?>(null)
    val currentPage: LiveData<InboxPagerAdapter.Pages?> = _currentPage

    // List to store all the supported pages.
    private var supportedTabs = emptyList<InboxPagerAdapter.Pages>()

    // Get the position of the current page in the list of supported tabs
    val currentTabPosition: LiveData<Int> = currentPage.map { supportedTabs.indexOf(it) }

    // Update the current page.
    fun setCurrentPage(page: InboxPagerAdapter.Pages){
        _currentPage.value = page
    }

    /**
     * Check if the given list of pages shares a page with the supportedTabs list.
     * Returns true if there is at least one matching page.
     */
    fun isPageSupported(pages: List<InboxPagerAdapter.Pages>) : Boolean = supportedTabs.any { it in pages}

    // Get Supported page for the given index
    fun getSupportedPageForIndex(index: Int): InboxPagerAdapter.Pages? {
        // An out-of-range index falls back to the first tab, e.g. [MESSAGES, NOTIFICATIONS] with
        // index 5 gives MESSAGES; null only when no tab is supported.
        return if (index in 0..< supportedTabs.size) supportedTabs[index] else supportedTabs.firstOrNull()
    }

    // Get total number of pages.
    fun supportedPagesCount(): Int = supportedTabs.size

    /**
     * Only ACTIVE children; null when the use case returns null.
     */
    fun getServiceList():List<ServiceChildren>?{
        return getParentGuardianObjectUseCase.execute()?.children
            ?.filter { it.status() == EnumChildStatus.ACTIVE }?.getServiceChildrenFromChildrenList()
    }

    // Update the supportedTabs list based on the feature access enabled. Also, reset the current page.
    fun updateSupportedTabs(){
        // Insertion order is the tab order.
        val pages = mutableListOf<InboxPagerAdapter.Pages>()
        if(FeatureAccessController.isEduCommsEnabled()) pages.add(InboxPagerAdapter.Pages.MESSAGES)
        // Comms centre takes precedence: admin posts is added only when comms centre is disabled,
        // so the two never appear together.
        if(FeatureAccessController.isCommsCentreEnabled())pages.add(InboxPagerAdapter.Pages.COMMS_CENTRE)
        else if(FeatureAccessController.isAdminPostsEnabled())pages.add(InboxPagerAdapter.Pages.ADMIN_POSTS)
        if(FeatureAccessController.isNotificationsEnabled())pages.add(InboxPagerAdapter.Pages.NOTIFICATIONS)

        supportedTabs = pages
        // Re-posting makes currentTabPosition recompute against the new list; a page no longer
        // supported stays current and maps to -1.
        currentPage.value?.let { setCurrentPage(it)

        }
    }
}
