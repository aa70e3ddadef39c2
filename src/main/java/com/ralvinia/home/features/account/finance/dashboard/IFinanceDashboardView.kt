package com.ralvinia.home.features.account.finance.dashboard

import com.ralvinia.home.model.classes.account.finance.ChildFinance
import com.ralvinia.home.model.classes.account.finance.FinanceItem
import com.ralvinia.home.model.classes.account.finance.ServiceFinance

/**
 * The presenter calls these on the UI thread after each finance fetch.
 */
interface IFinanceDashboardView {

    fun setLoadingViewVisibility(isVisible: Boolean)

    fun setError(message: String)

    /**
     * Adds an option to the additional options.
     */
    fun addAdditionalOption(item: FinanceItem)

    /**
     * Called before options are re-added, so each update starts from an empty set.
     */
    fun clearAdditionalOptions()

    /**
     * Updates the recycler view with the child finance items.
     *
     * @param items the child finance items, or null.
     */
    fun updateRecyclerView(items: List<ChildFinance>?)

    /**
     * serviceInitial is the first character of the service name.
     */
    fun setServiceIcon(url: String, serviceInitial: String?)

    fun setServiceName(name: String)

    /**
     * Sets the card title above the amount.
     * @param stringRes The resource title to display.
     */
    fun setAmountTitle(stringRes: Int)

    /**
     * For a credit, amountStr arrives with minus signs removed.
     */
    fun setAmount(amountStr: String)

    fun setCardColor(startColorRes: Int, endColorRes: Int)

    /**
     * Hides the empty view.
     */
    fun hideEmptyView()

    /**
     * Sets the empty view message.
     */
    fun setEmptyView(stringResId: Int)

    /**
     * Sets the contact information to be displayed.
     */
    fun setContact(item: FinanceItem)

    /**
     * Removes all contacts from the view.
     */
    fun clearContactView()

    /**
     * Sends the finance data as firebase analytics.
     * @param serviceFinance the finance data to send.
     */
    fun sendFirebaseAnalytics(serviceFinance: ServiceFinance)

    fun showToast(error: String)
}
