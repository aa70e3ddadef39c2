package com.ralvinia.home.features.account.finance.dashboard

import abbi.io.abbisdk.ABBI
import android.content.Context
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.features.account.finance.helpers.GovernmentContacts
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.account.finance.FinanceItem
import com.ralvinia.home.model.classes.account.finance.FinanceItemType
import com.ralvinia.home.model.classes.account.finance.FinanceStatus
import com.ralvinia.home.model.classes.account.finance.ServiceFinance
import com.ralvinia.home.model.mapper.FinancialMapper
import com.ralvinia.home.sputnik.SputnikClient
import model.financial.EnumSubsidyType
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Presenter helper class for dealing with finance specific logic.
 */
class FinanceDashboardPresenter {

    /**
     * The mapped finance data of the service that contains the relevant values to display in the view.
     */
    var serviceFinance: ServiceFinance? = null
        private set

    /**
     * The view that the presenter is controlling.
     */
    private var view: IFinanceDashboardView? = null

    /**
     * Sets the view that this presenter controls.
     *
     * @param view the view.
     */
    fun setView(view: IFinanceDashboardView) {
        this.view = view
    }

    fun updateFinanceView(service: Service, context: Context) {
        this.view?.setLoadingViewVisibility(true)
        this.getFinancialSummary(service, context)
    }

    /**
     * Gets the financial summary, maps it and sets the relevant data in the results in the view.
     */
    private fun getFinancialSummary(service: Service, context: Context) {
        // With no fkey nothing is fetched, so the loading view set visible above is hidden again.
        service.fkey?.let {
            doAsync {
                SputnikClient.getFinancialSummary(it) { financialResponse, error ->
                    financialResponse?.let { financeSummary ->

                        serviceFinance = FinancialMapper.getServiceFinance(financeSummary, service)
                        // serviceFinance is assigned on the background thread before this block
                        // reads it through updateCardView.
                        uiThread {
                            view?.setLoadingViewVisibility(false)
                            updateCardView()
                            ABBI.setUserAttribute("debitSuccessCentre", serviceFinance?.isDebitSuccessEnabled)
                        }
                        // Without CCS the list is cleared with null rather than left showing
                        // earlier children.
                        if (financeSummary.isCcsEnabled) {

                            val childFinanceList = FinancialMapper.getChildFinances(financeSummary, context)
                            uiThread { view?.updateRecyclerView(childFinanceList) }
                        }
                        else {
                            uiThread { view?.updateRecyclerView(null) }
                        }
                    }
                    // The response and the error are handled independently, so both run if the
                    // callback supplies both.
                    error?.message?.let { errorMessage ->
                        uiThread {
                            view?.setLoadingViewVisibility(false)
                            view?.setError(errorMessage)
                        }
                    }
                }
            }
        } ?: view?.setLoadingViewVisibility(false)
    }

    /**
     * Populates the top summary card with the relevant summary information.
     */
    internal fun updateCardView() {
        // With no finance data nothing changes, and the empty view stays as it was.
        serviceFinance?.let {
            view?.hideEmptyView()
            it.service.name?.let { name -> view?.setServiceName(name) }
            // The icon is set only when both an image and a non-empty name exist, because the
            // name's first character is the fallback initial.
            it.service.image?.let { image ->
                it.service.name?.firstOrNull()?.let { initial -> view?.setServiceIcon(image, initial.toString()) }
            }

            when(it.financeStatus) {

                FinanceStatus.IN_CREDIT -> {
                    view?.setCardColor(R.color.request_absence_gradient_start_color, R.color.request_absence_gradient_end_color)
                    view?.setAmountTitle(R.string.finance_item_credit_title)
                    // A credit arrives as a negative amountDue, and every minus sign is stripped
                    // for display, e.g. "-42.50" becomes "42.50".
                    view?.setAmount(it.amountDue.replace("-", ""))
                }

                FinanceStatus.OWING -> {
                    view?.setCardColor(R.color.finance_card_owing_gradient_start, R.color.finance_card_owing_gradient_end)
                    view?.setAmountTitle(R.string.finance_item_owing_title)
                    view?.setAmount(it.amountDue)
                }

                // Neutral uses the credit colours but keeps the owing title and the unmodified
                // amount.
                FinanceStatus.NEUTRAL -> {
                    view?.setCardColor(R.color.request_absence_gradient_start_color, R.color.request_absence_gradient_end_color)
                    view?.setAmountTitle(R.string.finance_item_owing_title)
                    view?.setAmount(it.amountDue)
                }
                else -> { }
            }
            setAdditionalOptions(it)
            // Contacts are shown in call order: service contacts, then Centrelink, then the help
            // centre. Only setContactData clears, so it must run first.
            setContactData(it.items)
            setGovernmentContactData(it.subsidyType, it.isCCSEnabled)
            setHelpCentreData()

            // Analytics are sent after the card is populated, once per successful update.
            view?.sendFirebaseAnalytics(it)
        }
    }

    private fun setAdditionalOptions(serviceFinanceData: ServiceFinance) {

        // Options are cleared first so repeated card updates do not duplicate them.
        view?.clearAdditionalOptions()

        if (serviceFinanceData.allowDailyPayNow) {
            view?.addAdditionalOption(FinanceItem(FinanceItemType.PAY_NOW))
        }

        if(serviceFinanceData.isDebitSuccessEnabled) {
            val debitSuccessItem =
                if (serviceFinanceData.isDebitSuccessSetUp)
                    FinanceItem(FinanceItemType.CHANGE_DIRECT_DEBIT)
                else
                    FinanceItem(FinanceItemType.SET_UP_DIRECT_DEBIT)

            view?.addAdditionalOption(debitSuccessItem)
        }

        // show statement option should only be available if there is data to show
        if (serviceFinanceData.transactionCount > 0)
            view?.addAdditionalOption(FinanceItem(FinanceItemType.SHOW_STATEMENT))

        if (FeatureAccessController.isPartnerInfoEnabled()) {
            val partnerInfoConfig = RemoteConfigHelper().getNewPartnerInfo()
            // The partner option needs both a non-empty URL and line item text, otherwise it is
            // omitted.
            if (!partnerInfoConfig?.data?.partnerUrl.isNullOrEmpty()) {
                partnerInfoConfig?.data?.financeLineItemText?.let {
                    view?.addAdditionalOption(FinanceItem(FinanceItemType.NEW_PARTNER, it))
                }
            }
        }
    }

    /**
     * Sets the service specific contact data for the view.
     *
     * @param financeServiceContacts the provider specific contact data.
     */
    private fun setContactData(financeServiceContacts: List<FinanceItem>) {
        view?.clearContactView()
        for (contact in financeServiceContacts) {
            this.view?.setContact(contact)
        }
    }

    /**
     * Sets the government contact data for the view.
     *
     * @param subsidyType the subsidy type of the provider.
     * @param isCCSEnabled the flag value of IsCCSEnabled.
     */
    private fun setGovernmentContactData(subsidyType: EnumSubsidyType?, isCCSEnabled: Boolean) {
        // Centrelink is added only when CCS is enabled and the subsidy type is Australian CCS.
        if (isCCSEnabled && subsidyType == EnumSubsidyType.AustralianCCS)
            this.view?.setContact(GovernmentContacts.CENTRELINK.item)
    }

    /**
     * Sets the help centre data for the view (all help centre specific data such as description and link).
     */
    private fun setHelpCentreData() {
        this.view?.setContact(
                FinanceItem(FinanceItemType.URL, url = "https://support.childcare-app.example/hc/en-us/sections/360007151792-Financial-Statements-and-Child-Care-Subsidy-CCS"))
    }
}
