/*
 * Shows a finance dashboard for the selected service: a summary card with the balance, a list of
 * per-child finances, a list of extra actions and a list of help contacts. The fragment observes
 * two view models shared with its host activity: a change of selected service asks the finance
 * view model for a summary, and the resulting ServiceFinance redraws the card and both action
 * lists through updateCardView. Tapping a list row is routed by its FinanceItemType to navigation,
 * the dialer, the browser or a payment-setup request. The binding only exists between onCreateView
 * and onDestroyView, and observers are registered in onActivityCreated, after setupView has built
 * the toolbar and the RecyclerView.
 */
package com.ralvinia.home.features.account.finance.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.common.utilities.IntentActions
import com.ralvinia.home.databinding.FragmentFinanceDashboardBinding
import com.ralvinia.home.features.account.finance.helpers.GovernmentContacts
import com.ralvinia.home.features.account.finance.payment.SetupPaymentActivity
import com.ralvinia.home.features.account.finance.statement.FinanceStatementFragment
import com.ralvinia.home.features.account.finance.summary.AccountSummaryFragment
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.features.shared.webview.AuthenticatedWebViewActivity
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.account.finance.ChildFinance
import com.ralvinia.home.model.classes.account.finance.FinanceItem
import com.ralvinia.home.model.classes.account.finance.FinanceItemType
import com.ralvinia.home.model.classes.account.finance.FinanceStatus
import com.ralvinia.home.model.classes.account.finance.ServiceFinance
import com.ralvinia.home.model.mapper.FinancialMapper
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.viewmodels.finance.FinanceViewModel
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import java.util.Locale
import model.financial.EnumSubsidyType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FinanceDashboardFragment : Fragment(), ITaggedFragment, FinanceDashboardAdapter.ItemClickListener {

    override val TAG = FINANCE_DASHBOARD_FRAGMENT_TAG

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView
     * so the fragment does not keep the view tree alive after it is gone.
     */
    private var _binding: FragmentFinanceDashboardBinding? = null

    /**
     * Throws if read while _binding is null, so it may only be used while the view exists, which
     * is why every observer is tied to viewLifecycleOwner.
     */
    private val binding: FragmentFinanceDashboardBinding
        get() = _binding!!

    /**
     * Created in setupView; this fragment is its click listener, and updateRecyclerView pushes
     * child finance rows into it.
     */
    private var adapter: FinanceDashboardAdapter? = null

    /**
     * Koin sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity see the same selected service and service list.
     */
    private val serviceListViewModel by sharedViewModel<ServiceListViewModel>()

    private val financeViewModel by sharedViewModel<FinanceViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFinanceDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onViewCreated, so the binding and adapter already exist when observers start
     * delivering values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAccountSwitcher()
        addObservers()
    }

    private fun addObservers() {

        // A new selection updates the toolbar switcher icon and starts a summary fetch whose
        // result arrives through financeService below; nothing happens while there is no activity.
        serviceListViewModel.selectedService.observe(viewLifecycleOwner) { selectedService ->
            selectedService?.let {
                activity?.let { activityContext ->
                    setServiceSwitcherIcon(activityContext, it)
                    financeViewModel.getFinancialSummary(it)
                }
            }
        }

        // Only an empty, non-null list counts as an error: it shows a toast and swaps the
        // dashboard for the empty view; a non-empty list needs no action here.
        serviceListViewModel.serviceList.observe(viewLifecycleOwner) { services ->
            services?.let {
                if (services.isEmpty()) {
                    showToast(resources.getString(R.string.finance_load_service_error))
                    setError(resources.getString(R.string.finance_empty_description))
                }
            }
        }

        // A null summary is ignored, so the card keeps its previous contents until a real value
        // arrives.
        financeViewModel.financeService.observe(viewLifecycleOwner) { serviceFinance ->
            serviceFinance ?: return@observe
            binding.layoutFinanceSummary.financeSummaryModel =
                FinancialMapper.serviceFinanceToSummary(
                    serviceFinance
                )
            updateCardView(serviceFinance)
        }

        // Null or empty lists hide the RecyclerView instead of clearing it.
        financeViewModel.childFinances.observe(viewLifecycleOwner) {
            updateRecyclerView(it)
        }

        financeViewModel.errorMessage.observe(viewLifecycleOwner) {
            setError(it)
        }

        financeViewModel.isLoadingFinance.observe(viewLifecycleOwner) {
            setLoadingViewVisibility(it)
        }

        // Drives the direct debit setup flow started by goToSetUpDirectDebit: InProgress shows the
        // loader, Failed hides it and shows a long toast, and null does nothing.
        financeViewModel.setUpPaymentUrlLiveData.observe(viewLifecycleOwner) { setUpPaymentUrlResponse ->
            when (setUpPaymentUrlResponse) {
                is FinanceViewModel.SetUpPaymentUrlResponse.Success -> {
                    setLoadingViewVisibility(false)
                    // After the setup activity starts, the view model is asked to reset the URL;
                    // LiveData hands its last value to every new observer, for example when this
                    // view is recreated.
                    openPaymentSetup(setUpPaymentUrlResponse.url)
                    financeViewModel.resetPaymentUrl()
                }

                FinanceViewModel.SetUpPaymentUrlResponse.InProgress -> {
                    setLoadingViewVisibility(true)
                }

                FinanceViewModel.SetUpPaymentUrlResponse.Failed -> {
                    setLoadingViewVisibility(false)
                    safeToast(R.string.setup_payment_url_error_message, Toast.LENGTH_LONG)
                }
                null -> {}
            }
        }
    }

    /**
     * Redraws the whole card from one ServiceFinance, in order: leave the empty view, set name and
     * icon, set the balance title and amount, rebuild the action list, rebuild the help contacts,
     * then log analytics.
     */
    private fun updateCardView(serviceFinance: ServiceFinance) {
        hideEmptyView()
        serviceFinance.service.name?.let { setServiceName(it) }
        // The icon falls back to the first letter of the service name, capitalised in
        // setServiceIcon.
        setServiceIcon(serviceFinance.service.image, serviceFinance.service.name?.firstOrNull().toString())
        when (serviceFinance.financeStatus) {
            FinanceStatus.IN_CREDIT -> {
                setAmountTitle(R.string.finance_item_credit_title)
                // Credit balances are shown without a minus sign, so "-12.50" is displayed as
                // "12.50" under the credit title.
                setAmount(serviceFinance.amountDue.replace("-",""))
            }
            FinanceStatus.OWING -> {
                setAmountTitle(R.string.finance_item_owing_title)
                setAmount(serviceFinance.amountDue)
            }
            // A neutral balance uses the same owing title and raw amount as OWING.
            FinanceStatus.NEUTRAL -> {
                setAmountTitle(R.string.finance_item_owing_title)
                setAmount(serviceFinance.amountDue)
            }
        }
        setAdditionalOptions(serviceFinance)
        // setContactData clears the help container before refilling it, so it has to run before
        // the government and help centre rows, which only append; swapping the order would wipe
        // those rows.
        setContactData(serviceFinance.items)
        setGovernmentContactData(
            serviceFinance.subsidyType,
            serviceFinance.isCCSEnabled
        )
        setHelpCentreData()

        sendFirebaseAnalytics(serviceFinance)
    }

    /**
     * The URL is passed as the "url_key" extra; nothing is launched if the fragment is detached.
     */
    private fun openPaymentSetup(setupPaymentURL: String) {
        activity?.let {
            val intent = Intent(activity, SetupPaymentActivity::class.java)
            intent.putExtra("url_key", setupPaymentURL)
            startActivity(intent)
        }
    }

    private fun clearAdditionalOptions() {
        binding.llFinanceAdditionalContainer.removeAllViews()
    }

    /**
     * Called from onViewCreated; the pay-now button opens the account summary with amount entry
     * only when the finance view model already holds a service with an fkey.
     */
    fun setupView() {
        binding.layoutFinanceSummary.btnPayNow.setOnClickListener {
            financeViewModel.service?.fkey?.let {
                goToAccountSummary(showAmountEntry = true, selectedServiceFkey = it)
            }
        }
        binding.tbFinance.attachToFragment(this)
        // The account switcher is made visible here; its click handler opens the service selection
        // dialog.
        binding.tbFinance.ivAccountSwitcher.visibility = View.VISIBLE
        adapter = FinanceDashboardAdapter()
        adapter?.setListener(this)
        // The adapter is attached only while an activity is present, as LinearLayoutManager needs
        // a context.
        activity?.let {
            binding.rvFinanceDashboard.layoutManager = LinearLayoutManager(it)
            binding.rvFinanceDashboard.adapter = adapter
        }
        setAccountSwitcher()
    }

    fun setServiceName(name: String) {
        binding.layoutFinanceSummary.tvServiceName.text = name
    }

    /**
     * The initial is upper-cased with the default locale, so "m" becomes "M", and it is passed to
     * the image loader along with the URL.
     */
    fun setServiceIcon(url: String?, serviceInitial: String) {
        activity?.let {
            GlideImageUtilities.loadProfileImage(
                it,
                binding.layoutFinanceSummary.ivServiceProfileImage,
                url,
                serviceInitial.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            )
        }
    }

    /**
     * Opens statements on top of the dashboard in flFinanceRootContainer and adds it to the back
     * stack, so Back returns here.
     */
    private fun goToStatements() {
        FragmentHelpers(parentFragmentManager).addFragment(
            R.id.flFinanceRootContainer,
            FinanceStatementFragment(),
            shouldAddToBackStack = true
        )
    }

    /**
     * Does nothing when remote config supplies no partner URL or an empty one.
     */
    private fun launchPartnerUrlInBrowser(partnerUrl: String?) {
        if (partnerUrl.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(partnerUrl))
        startActivity(intent)
    }

    /**
     * Logs the pay-now event whenever there is a context, then opens the account summary;
     * showAmountEntry goes in under the SELECTED_SHOW_AMOUNT_ENTRY_SCREEN key.
     */
    private fun goToAccountSummary(showAmountEntry: Boolean, selectedServiceFkey: String) {
        context?.let { AnalyticsEventLogger(it).logEvent("account_finance_paynow") }
        val accountSummaryFragment = AccountSummaryFragment()
        val bundle = Bundle()
        bundle.putBoolean("SELECTED_SHOW_AMOUNT_ENTRY_SCREEN", showAmountEntry)
        accountSummaryFragment.apply {
            arguments = bundle
        }
        FragmentHelpers(parentFragmentManager).addFragment(
            R.id.flFinanceRootContainer,
            accountSummaryFragment,
            shouldAddToBackStack = true
        )
    }

    /**
     * Only asks the view model for a setup URL; the screen reacts through setUpPaymentUrlLiveData.
     */
    private fun goToSetUpDirectDebit() {
        financeViewModel.getSetUpPaymentUrl()
    }

    private fun setAmountTitle(@StringRes res: Int) {
        binding.layoutFinanceSummary.tvBalanceStatus.text = resources.getString(res)
    }

    private fun setAmount(amountStr: String) {
        binding.layoutFinanceSummary.tvAmount.text = amountStr
    }

    /**
     * Help contacts go in llFinanceDashboardHelpContainer, separate from the additional options
     * container.
     */
    private fun setContact(item: FinanceItem) {
        addTextItemView(binding.llFinanceDashboardHelpContainer, activity, item)
    }

    private fun clearContactView() {
        binding.llFinanceDashboardHelpContainer.removeAllViews()
    }

    /**
     * Opens the given URL in the authenticated web view, passing the current access token and
     * refresh cookie together with flags asking the activity to use them; the title is the see-CWA
     * string formatted with "CWA".
     */
    override fun onViewCWAClicked(cwaURL: String) {
        val bundle = Bundle()
        bundle.putBoolean("require_access_token", true)
        bundle.putString("access_token", SputnikClient.authenticationManager?.accessToken)
        bundle.putBoolean("require_cookie", true)
        bundle.putString("cookie", SputnikClient.authenticationManager?.refreshCookie)
        bundle.putString("title", resources.getString(R.string.finance_item_see_cwa, "CWA"))
        bundle.putString("url", cwaURL)
        val intent = Intent(activity, AuthenticatedWebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Visibility and contents are updated separately: a null list hides the view and leaves the
     * adapter unchanged.
     */
    private fun updateRecyclerView(list: List<ChildFinance>?) {
        binding.rvFinanceDashboard.visibility =
            if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        list?.let {
            adapter?.setItems(it)
        }
    }

    private fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.lvFinanceSummary.visibility =
            if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Skipped while detached, since resources are needed; otherwise the dashboard body is hidden
     * and the empty view shows a fixed title and the given message.
     */
    private fun setError(message: String) {
        if (activity != null) {
            binding.rootView.visibility = View.GONE
            binding.viewEmptyList.tvEmptyTitle.text = resources.getString(R.string.finance_empty_title)
            binding.viewEmptyList.tvEmptyDescription.text = message
            binding.viewEmptyList.root.visibility = View.VISIBLE
        }
    }

    /**
     * The reverse of setError; updateCardView calls it so a successful load always clears a
     * previous error screen.
     */
    private fun hideEmptyView() {
        binding.rootView.visibility = View.VISIBLE
        binding.viewEmptyList.root.visibility =View.GONE
    }

    private fun addAdditionalOption(item: FinanceItem) {
        addTextItemView(binding.llFinanceAdditionalContainer, activity, item)
    }

    private fun showToast(error: String) {
        activity?.let {
            Toast.makeText(it, error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opening the dialer can throw ActivityNotFoundException when no app handles ACTION_DIAL; the
     * exception is reported to Crashlytics and the user sees a toast.
     */
    private fun callPhoneNumber(phoneNo: String) {
        try {
            activity?.let {
                IntentActions.startAction(it, Intent.ACTION_DIAL, IntentActions.parseTelephone(phoneNo))
            }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(activityNotFoundException)
            safeToast(R.string.cannot_find_dialer_error)
        }
    }

    private fun goToUrl(url: String?) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }

    /**
     * The dialog is shown on the parent fragment manager without back navigation but with the
     * provider switcher option; setupView and onActivityCreated both set this same listener.
     */
    private fun setAccountSwitcher() {
        binding.tbFinance.ivAccountSwitcher.setOnClickListener {
            ServiceSelectionFragment.newInstance(
                listenerBackNavigation = null,
                allowBackNavigation = false,
                showProviderSwitcherOption = true
            ).show(parentFragmentManager, "")
        }
    }

    /**
     * Uses the selected service's image, with the capitalised first letter of its name as the
     * fallback initial.
     */
    private fun setServiceSwitcherIcon(activityContext: FragmentActivity, service: Service) {
        GlideImageUtilities.loadProfileImage(
            activityContext,
            binding.tbFinance.ivAccountSwitcher,
            service.image,
            service.name?.first().toString().capitalize()
        )
    }

    /**
     * Inflates one row with attachToRoot false, then adds it to the container explicitly; nothing
     * is added while detached. The click action is chosen by item type, and types with no case,
     * such as EMAIL, do nothing when tapped.
     */
    private fun addTextItemView(container: LinearLayout?, activity: Activity?, item: FinanceItem) {
        if (activity != null) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_finance_dashboard, container, false)
            view.findViewById<TextLabel>(R.id.tvItemName).text = getText(item)
            container?.addView(view)
            view.findViewById<LinearLayout>(R.id.llItemRoot).setOnClickListener {
                when (item.itemType) {
                    FinanceItemType.ACCOUNT_SUMMARY -> {
                        // ACCOUNT_SUMMARY needs the current service's fkey; without it a toast is
                        // shown instead of navigating.
                        financeViewModel.service?.fkey?.let { selectedServiceFkey ->
                            goToAccountSummary(showAmountEntry = false, selectedServiceFkey)
                        } ?: safeToast(R.string.empty_service_fkey)
                    }
                    FinanceItemType.TELEPHONE -> {
                        callPhoneNumber(item.contact)
                    }
                    FinanceItemType.MOBILE -> {
                        callPhoneNumber(item.contact)
                    }
                    FinanceItemType.URL -> {
                        goToUrl(item.contact)
                    }
                    // Set-up and change both log their own analytics event and then request the
                    // same setup URL.
                    FinanceItemType.SET_UP_DIRECT_DEBIT -> {
                        AnalyticsEventLogger(activity).logEvent("account_finance_directdebit_setup")
                        goToSetUpDirectDebit()
                    }
                    FinanceItemType.CHANGE_DIRECT_DEBIT -> {
                        AnalyticsEventLogger(activity).logEvent("account_finance_directdebit_edit")
                        goToSetUpDirectDebit()
                    }
                    FinanceItemType.SHOW_STATEMENT -> goToStatements()
                    // The partner URL is read from remote config again at tap time, not taken from
                    // the row.
                    FinanceItemType.NEW_PARTNER -> {
                        val remoteConfigInfo = RemoteConfigHelper().getNewPartnerInfo()
                        launchPartnerUrlInBrowser(remoteConfigInfo?.data?.partnerUrl)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Every type but NEW_PARTNER returns a localised label followed by a space and the item name,
     * for example the call label plus the contact's name; NEW_PARTNER returns only the name, which
     * holds the remote-config line text.
     */
    private fun getText(item: FinanceItem): String {
        val text = when (item.itemType) {
            FinanceItemType.ACCOUNT_SUMMARY -> {
                getString(R.string.account_summary_title)
            }
            FinanceItemType.TELEPHONE -> {
                getString(R.string.call)
            }
            FinanceItemType.MOBILE -> {
                getString(R.string.call)
            }
            FinanceItemType.EMAIL -> {
                getString(R.string.email)
            }
            FinanceItemType.URL -> {
                getString(R.string.finance_help_centre)
            }
            FinanceItemType.SET_UP_DIRECT_DEBIT -> {
                getString(R.string.finance_set_up_direct_debit)
            }
            FinanceItemType.CHANGE_DIRECT_DEBIT -> {
                getString(R.string.finance_change_direct_debit)
            }
            FinanceItemType.SHOW_STATEMENT -> {
                getString(R.string.finance_show_statement)
            }
            FinanceItemType.NEW_PARTNER -> {
                return item.name
            }
        }
        return "$text ${item.name}"
    }

    /**
     * With both pay-now and debit success enabled it logs the isds event; with debit success
     * disabled it logs notds; with pay-now off but debit success on, nothing is logged.
     */
    private fun sendFirebaseAnalytics(serviceFinance: ServiceFinance) {
        activity?.let { activity ->
            if (serviceFinance.isPayNowEnabled && serviceFinance.isDebitSuccessEnabled) {
                AnalyticsEventLogger(activity).logEvent("account_finance_pc_isds")
            } else if (!serviceFinance.isDebitSuccessEnabled) {
                AnalyticsEventLogger(activity).logEvent("account_finance_pc_notds")
            }
        }
    }

    /**
     * Rebuilds the options list from scratch in a fixed order: account summary always, then change
     * or set up direct debit when debit success is enabled, then statements when there is at least
     * one transaction, then the partner row. For example, enabled, already set up and 3
     * transactions gives summary, change direct debit, statements.
     */
    private fun setAdditionalOptions(serviceFinanceData: ServiceFinance) {
        clearAdditionalOptions()
        addAdditionalOption(FinanceItem(FinanceItemType.ACCOUNT_SUMMARY))
        if (serviceFinanceData.isDebitSuccessEnabled) {
            if (serviceFinanceData.isDebitSuccessSetUp) {
                addAdditionalOption(FinanceItem(FinanceItemType.CHANGE_DIRECT_DEBIT))
            } else {
                addAdditionalOption(FinanceItem(FinanceItemType.SET_UP_DIRECT_DEBIT))
            }
        }
        if (serviceFinanceData.transactionCount > 0) {
            addAdditionalOption(FinanceItem(FinanceItemType.SHOW_STATEMENT))
        }

        // The partner row needs the feature flag, a non-empty partner URL and non-null line text;
        // if any is missing the row is left out.
        if (FeatureAccessController.isPartnerInfoEnabled()) {
            val remoteConfigInfo = RemoteConfigHelper().getNewPartnerInfo()
            remoteConfigInfo?.data?.partnerUrl?.let { partnerUrl ->
                if (partnerUrl.isNotEmpty()) {
                    remoteConfigInfo.data?.financeLineItemText?.let { lineItemText ->
                        addAdditionalOption(
                            FinanceItem(
                                FinanceItemType.NEW_PARTNER,
                                lineItemText
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the help container and adds one row per item in list order; an empty list leaves it
     * empty.
     */
    private fun setContactData(items: List<FinanceItem>) {
        clearContactView()
        for (item in items) {
            setContact(item)
        }
    }

    /**
     * Adds a government contact row only when enabled and the subsidy type is AustralianCCS; any
     * other type adds nothing.
     */
    private fun setGovernmentContactData(subsidyType: EnumSubsidyType, isEnabled: Boolean) {
        if (isEnabled) {
            when (subsidyType) {
                EnumSubsidyType.AustralianCCS -> {
                    setContact(GovernmentContacts.CENTRELINK.item)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Appends the help centre row last; if the parent/guardian object, its links or its finance
     * support URL is null, the built-in default URL is used.
     */
    private fun setHelpCentreData() {
        val type = FinanceItemType.URL
        val supportUrl = (
            GetParentGuardianObjectUseCase(ParentGuardianRepository())
                .execute()
        )
            ?.links
            ?.financeSupportUrl
            ?: "https://support.app.example/hc/en-us/sections/360007151792-Financial-Statements-and-Child-Care-Subsidy-CCS"
        setContact(FinanceItem(itemType = type, contact = supportUrl))
    }

    companion object {
        /**
         * Used as the TAG required by ITaggedFragment.
         */
        const val FINANCE_DASHBOARD_FRAGMENT_TAG = "FinanceDashboardFragment"

        @JvmStatic
        fun newInstance(args: Bundle?): FinanceDashboardFragment {
            val instance = FinanceDashboardFragment()
            instance.arguments = args
            return instance
        }
    }
}
