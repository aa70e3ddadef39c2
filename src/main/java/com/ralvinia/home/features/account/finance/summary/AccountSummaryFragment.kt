/*
 * Shows the account summary for the selected service: the amount owed, tabbed lists of past,
 * pending and scheduled transactions, and a pay-now flow. Selecting a service makes
 * FinanceViewModel load its finances. On success, the tabs and pay-now button are rebuilt and
 * getAccountSummary requests transactions for a computed date range; each emitted summary updates
 * the amount panel, indicator, empty state and list. Pay now goes through pending and scheduled
 * checks, an amount sheet, a URL request and PayNowActivity. onActivityResult turns the result
 * code into an animation or a dialog, which refreshes the summary when dismissed.
 */
package com.ralvinia.home.features.account.finance.summary

import android.animation.Animator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.FinanceUtils
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentAccountSummaryBinding
import com.ralvinia.home.features.account.finance.payment.PayNowActivity
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.model.enums.DsPayNowWebFlowResponse
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.finance.AccountSummaryViewModel
import com.ralvinia.home.viewmodels.finance.AccountSummaryViewModel.PayNowUrlResponse
import com.ralvinia.home.viewmodels.finance.FinanceViewModel
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.velralin.model.Service
import model.financial.AccountSummary
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows enabled or disabled state through the background color only; callers set isEnabled
 * separately. Nothing changes without a context.
 */
private fun ExtendedFloatingActionButton.setEnabledState(isEnabled: Boolean) {
    context?.let {
        setBackgroundColor(
            ContextCompat.getColor(
                it,
                if (isEnabled) R.color.footer_btn_default else R.color.button_disabled_state
            )
        )
    }
}

class AccountSummaryFragment : Fragment(), ITaggedFragment, SwipeRefreshLayout.OnRefreshListener {
    private var _binding: FragmentAccountSummaryBinding? = null
    private val binding: FragmentAccountSummaryBinding get() = _binding!!
    private var adapter: AccountSummaryAdapter? = null

    override val TAG = AccountSummaryFragment::class.java.canonicalName!!
    /**
     * The activity-scoped view models are shared with other screens, while
     * AccountSummaryViewModel, from Koin's viewModel, belongs to this fragment alone.
     */
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()
    internal val financeViewModel: FinanceViewModel by sharedViewModel()
    internal val viewModel: AccountSummaryViewModel by viewModel()
    /**
     * How long, in milliseconds, the pending message stays visible.
     */
    private val viewTimeout: Long = 5000

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = AccountSummaryFragment().apply { arguments = args }
        /**
         * Argument flag that opens the amount entry sheet once a summary has arrived.
         */
        const val PARAM_SHOW_AMOUNT_ENTRY_SCREEN = "SELECTED_SHOW_AMOUNT_ENTRY_SCREEN"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolBar()
        initializeView()
        setupObservers()
        logAnalytics("account_accountsummary_childview")
    }

    /**
     * Requests the summary only when a service is selected, the finance view model has both date
     * bounds, and FinanceUtils yields a start date. A missing service shows a toast; missing dates
     * do nothing.
     */
    private fun getAccountSummary() {
        serviceListViewModel.selectedService.value?.let { service ->
            financeViewModel.run {
                minStartDate?.let { startDate ->
                    maxEndDate?.let { endDate ->
                        var date = FinanceUtils.getEarliestStartDate(endDate, rangeType, rangeUnits, startDate)
                        date?.let { sDate ->
                            val dateRange = getString(R.string.account_summary_date_range,
                                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(sDate, "yyyy-MM-dd", "EEE, dd MMM"),
                                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(endDate, "yyyy-MM-dd", "EEE, dd MMM")
                            )

                            binding.tvDateRange.text = dateRange
                            viewModel.getAccountSummary(service, sDate, endDate)

                        }
                    }
                }
            }
        } ?: safeToast(R.string.unable_to_load)
    }

    private fun setupToolBar() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.tbAccountSummary)
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = resources.getString(R.string.account_summary_title)
            }
            binding.tbAccountSummary.setNavigationIcon(R.drawable.ic_nav_back)
            binding.tbAccountSummary.setNavigationOnClickListener {
                this@AccountSummaryFragment.activity?.onBackPressed()
            }
        }

        // Sets the switcher avatar now if a service is already selected; the selectedService
        // observer updates it on later changes.
        serviceListViewModel.selectedService.value?.let { service ->
            setServiceSwitcherIcon(service)
        }

        binding.ivServiceSwitcher.setOnClickListener {
            ServiceSelectionFragment.newInstance(null, false, true)
                .show(parentFragmentManager, "")
        }
    }

    private fun initializeView() {
        binding.run {
            rvTransactionList.layoutManager = LinearLayoutManager(activity)
            // Each new view gets a new adapter, which stays empty until the accountSummary
            // observer delivers the current value.
            adapter = AccountSummaryAdapter()
            rvTransactionList.adapter = adapter
            srlTransactionsList.setOnRefreshListener(this@AccountSummaryFragment)
            setupTabBarItems()
            setUpPayNowBtn()
            setupSuccessAnimation()
            observeForInternet()
        }
    }

    private fun showAmountScreen() {
        // The flag is removed after use, so later summary emissions, which call this again, do not
        // reopen the sheet.
        arguments?.let { args ->
            if (args.getBoolean(PARAM_SHOW_AMOUNT_ENTRY_SCREEN)) {
                args.remove(PARAM_SHOW_AMOUNT_ENTRY_SCREEN)
                showAmountEntryScreen()
            }
        }
    }

    private fun setupSuccessAnimation() {
        binding.run {
            lvResponseAnimation.setAnimation("tick_rocket.json")
            lvResponseAnimation.repeatCount = 0
            // Existing listeners are removed first, so only one end handler runs per playback.
            lvResponseAnimation.removeAllAnimatorListeners()
            lvResponseAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // When the success animation finishes, the overlay hides and the optional
                    // success dialog follows; if the user chose to hide that dialog,
                    // displayResultMessageDialog refreshes instead.
                    flResponseAnimation.setVisibility(false)
                    displayResultMessageDialog(
                        R.string.heads_up,
                        R.string.pay_now_success_message,
                        isDsResponseOptional = true
                    )
                }

                override fun onAnimationCancel(animator: Animator) {
                    // A cancelled animation hides the overlay without showing the dialog or
                    // refreshing.
                    flResponseAnimation.setVisibility(false)
                }

                override fun onAnimationRepeat(animator: Animator) {
                    // N/A
                }

                override fun onAnimationStart(animator: Animator) {
                    // N/A
                }
            })
        }
    }

    private fun observeForInternet() {
        NetworkConnectionManager.networkConnectionStatusLiveData.observe(viewLifecycleOwner) {
            // Connectivity sets isEnabled directly, and isPayNowEnabled also sets it, so whichever
            // emits last decides.
            binding.payNowBtn.isEnabled = it
        }
    }

    private fun setUpPayNowBtn() {
        binding.payNowBtn.run {
            // Visible only when daily pay now is allowed; this runs again after every successful
            // finance load.
            setVisibility(financeViewModel.allowDailyPayNow)
            setOnClickListener {
                logAnalytics("account_accountsummary_paynow")
                showAmountEntryScreen()
            }
        }
    }

    private fun showAmountEntryScreen() {
        // A pending payment blocks a new one: the wait dialog shows and, because shouldRefresh is
        // false, dismissing it does not reload.
        if (handleExistingPendingPayment()) {
            displayResultMessageDialog(R.string.heads_up, R.string.pay_now_wait, shouldRefresh = false)
            return
        }

        // The amount sheet opens directly, or only after the user confirms the scheduled-payment
        // warning when a payment is scheduled today.
        handleScheduledPaymentWarning {
            activity?.let { activity ->
                AmountSendBottomSheet(getListener(), financeViewModel.currency)
                        .also { it.show(activity.supportFragmentManager, it.TAG) }
            }
        }
    }

    private fun handleScheduledPaymentWarning(action: () -> Unit) {
        if (viewModel.isScheduledPaymentToday()) {
            displayConfirmationDialog(
                R.string.pay_now_scheduled_title,
                R.string.pay_now_scheduled_message) {
                action()
            }
        } else {
            action()
        }
    }

    private fun getListener() = object : AmountSendBottomSheet.OnAmountSendClickListener {
        override fun onAmountSend(data: Float) {
            // The amount is sent only when the finance service has an fkey; the resulting URL
            // arrives through payNowUrlLiveData.
            financeViewModel.service?.fkey?.let { serviceFkey ->
                logAnalytics("account_paynow_submit")
                viewModel.getPayNowUrl(serviceFkey, data)
            }
        }
    }

    private fun handleExistingPendingPayment(): Boolean {
        // Reads the last loaded summary; before any summary has arrived, it reports no pending
        // payment.
        return viewModel.accountSummary.value?.pendingTransaction?.isNotEmpty() ?: false
    }

    private fun setupTabBarItems() {
        binding.tabLayoutContainer.run {
            tabsAccountSummary.apply {
                // The pending tab's view, found at PENDING's ordinal, is hidden rather than
                // removed, so the other tabs keep their indexes.
                getTabAt(EnumAccountSummaryType.PENDING.ordinal)?.view?.let { tab ->
                    if (tab is LinearLayout) {
                        tab.setVisibility(financeViewModel.allowDailyPayNow)
                    }
                }
                addOnTabSelectedListener(TabBarListener())
            }
            // If pay now is not allowed while the pending tab is selected, the selection falls
            // back to past transactions and tab 0 is selected.
            if (!financeViewModel.allowDailyPayNow) {
                if (viewModel.selectedSummaryType == EnumAccountSummaryType.PENDING) {
                    viewModel.selectedSummaryType = EnumAccountSummaryType.TRANSACTION
                    tabsAccountSummary.selectTab(tabsAccountSummary.getTabAt(0))
                }
            }
        }
    }

    private fun setupObservers() {
        // Every finance service emission reloads the summary.
        financeViewModel.financeService.observe(
            viewLifecycleOwner,
            Observer { service ->
                getAccountSummary()
            })

        serviceListViewModel.selectedService.observe(viewLifecycleOwner, Observer { service ->
            if (service != null) {
                setServiceSwitcherIcon(service)
                // A service change reloads its finances; the financeViewModel apiCallStatus
                // observer below then rebuilds the tabs and pay-now button and reloads the
                // summary.
                financeViewModel.getServiceFinancesByServiceFkey(service)
            }
        })

        // Each summary refreshes the panel, indicator, empty state and list. It then may open the
        // amount sheet requested by the arguments, whose pending-payment check reads this same
        // summary.
        viewModel.accountSummary.observe(viewLifecycleOwner, Observer { accountSummaryData ->
            updateAmountPanel(accountSummaryData)
            updatePendingTransactionsIndicator(accountSummaryData)
            updateEmptyStateViews()
            updateRecyclerView(accountSummaryData)
            showAmountScreen()
        })

        viewModel.apiCallStatus.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                // Success reveals the list and amount. Failure hides them, shows a toast, resets
                // the amount panel and shows the empty state of the selected tab.
                SimpleApiCallStatus.SUCCESS -> setLoadingViewVisibility(false, true)
                SimpleApiCallStatus.FAILED -> {
                    setLoadingViewVisibility(false, false)
                    safeToast(R.string.account_summary_fail_transaction)
                    showAmountPanelEmptyView()
                    showEmptyViewForSummaryType(viewModel.selectedSummaryType)
                }
                SimpleApiCallStatus.IN_PROGRESS -> setLoadingViewVisibility(true, false)
            }
        })

        // Offline toasts come from the view model's network stream, which observeNetworkConnection
        // sets up from the shared connection status.
        viewModel.observeNetworkConnection(NetworkConnectionManager.networkConnectionStatusLiveData)
        viewModel.networkLiveData?.observe(viewLifecycleOwner, Observer { isConnected ->
            if (!isConnected) {
                safeToast(R.string.offline_message)
            }
        })

        // Both the button color and clickability follow the view model's pay-now state.
        viewModel.isPayNowEnabled.observe(viewLifecycleOwner, Observer { isEnabled ->
            binding.payNowBtn.setEnabledState(isEnabled)
            binding.payNowBtn.isEnabled = isEnabled
        })

        viewModel.payNowUrlLiveData.observe(viewLifecycleOwner) { response ->
            when(response) {
                is PayNowUrlResponse.Success -> {
                    binding.lvRocketLoading.setVisibility(false)
                    // A ready URL opens PayNowActivity; a failed request shows a long toast.
                    openPayNow(response.url)
                }
                PayNowUrlResponse.InProgress -> binding.lvRocketLoading.setVisibility(true)
                PayNowUrlResponse.Failed -> {
                    binding.lvRocketLoading.setVisibility(false)
                    safeToast(R.string.pay_now_url_error_message, Toast.LENGTH_LONG)
                }
            }
        }

        financeViewModel.apiCallStatus.observe(viewLifecycleOwner) { state ->
            when(state) {
                SimpleApiCallStatus.SUCCESS -> {
                    binding.lvRocketLoading.setVisibility(false)
                    setupTabBarItems()
                    setUpPayNowBtn()
                    getAccountSummary()
                }
                SimpleApiCallStatus.FAILED -> {
                    binding.lvRocketLoading.setVisibility(false)
                    activity?.let { _activity ->
                        Toast.makeText(_activity, getString(R.string.service_switching_error), Toast.LENGTH_LONG).show()
                    }
                }
                SimpleApiCallStatus.IN_PROGRESS -> binding.lvRocketLoading.setVisibility(true)
                // A null status changes nothing.
                null -> {}
            }
        }
    }

    private fun openPayNow(url: String) {
        val intent = Intent(context, PayNowActivity::class.java)
        intent.putExtra("pay_now_url", url)
        // Request code 2495 is matched in onActivityResult.
        startActivityForResult(intent, 2495)
    }

    private fun updateEmptyStateViews() {
        binding.evAccountSummary.run {
            // The empty view is hidden first; the view model then names at most one tab type to
            // show an empty state for.
            root.setVisibility(false)
        }
        viewModel.getEmptyStateTabForAccountSummary()?.let { summaryType ->
            showEmptyViewForSummaryType(summaryType)
        }
    }

    private fun showEmptyViewForSummaryType(summaryType: EnumAccountSummaryType) {
        when (summaryType) {
            EnumAccountSummaryType.TRANSACTION -> {
                showEmptyStateView(
                        getString(R.string.account_summary_empty_state_transactions_title),
                        getString(R.string.account_summary_empty_state_transactions_desc),
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_transactions)
                )
            }
            EnumAccountSummaryType.PENDING -> {
                showEmptyStateView(
                        getString(R.string.account_summary_empty_state_pending_title),
                        getString(R.string.account_summary_empty_state_pending_desc),
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_pending)
                )
            }
            EnumAccountSummaryType.SCHEDULED -> {
                showEmptyStateView(
                        getString(R.string.account_summary_empty_state_scheduled_title),
                        getString(R.string.account_summary_empty_state_scheduled_desc),
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_scheduled)
                )
            }
        }
    }

    private fun updateAmountPanel(accountSummary: AccountSummary) {
        // Amounts of 0 or less get the green circle and positive amounts the orange one; the text
        // comes from totalDisplayAmount, not from the value tested.
        if (accountSummary.displayAmount <= 0) {
            binding.clOwing.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.gradient_circular_green)
        } else {
            binding.clOwing.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.gradient_circular_orange)
        }
        binding.tvAmount.text = accountSummary.totalDisplayAmount
    }

    private fun updatePendingTransactionsIndicator(accountSummary: AccountSummary) {
        binding.run {
            ivPendingTransactionsIndicator.setVisibility(accountSummary.pendingTransaction.isNotEmpty())
            ivPendingTransactionsIndicator.setOnClickListener {
                cvPendingMessage.setVisibility(true)
                // The message shows the pending amounts summed as a Double string; for example,
                // 10.5 and 4.5 give 15.0.
                tvPendingMessage.text = getString(
                    R.string.amount_summary_pending_transaction_message,
                    accountSummary.pendingTransaction.fold(0.toDouble()) { acc, summaryItem ->
                        summaryItem.numericalAmount.toDouble() + acc
                    }.toString()
                )
                // Hides the message after viewTimeout through _binding, so if the view is
                // destroyed first the hide does nothing instead of throwing.
                cvPendingMessage.postDelayed(
                    { _binding?.cvPendingMessage?.setVisibility(false) },
                    viewTimeout
                )
            }
        }
    }

    private fun updateRecyclerView(accountSummary: AccountSummary) {
        binding.rvTransactionList.run {
            setVisibility(true)
            // Past transactions are always bound, even when empty. Empty pending and scheduled
            // lists hide the list view and leave the adapter's previous items in place.
            when (viewModel.selectedSummaryType) {
                EnumAccountSummaryType.TRANSACTION -> {
                    this@AccountSummaryFragment.adapter?.setSummaryItems(
                        accountSummary.pastTransactions,
                        EnumAccountSummaryType.TRANSACTION
                    )
                }
                EnumAccountSummaryType.PENDING -> {
                    if (accountSummary.pendingTransaction.isNotEmpty()) {
                        this@AccountSummaryFragment.adapter?.setSummaryItems(
                            accountSummary.pendingTransaction,
                            EnumAccountSummaryType.PENDING
                        )
                    } else {
                        setVisibility(false)
                    }
                }
                EnumAccountSummaryType.SCHEDULED -> {
                    if (accountSummary.scheduledTransaction.isNotEmpty()) {
                        this@AccountSummaryFragment.adapter?.setSummaryItems(
                            accountSummary.scheduledTransaction,
                            EnumAccountSummaryType.SCHEDULED
                        )
                    } else {
                        setVisibility(false)
                    }
                }
            }
        }
    }

    private fun setServiceSwitcherIcon(service: Service) {
        // The capitalized first character of the service name is passed along with the image.
        GlideImageUtilities.loadProfileImage(
            requireContext(),
            binding.ivServiceSwitcher,
            service.image,
            service.name?.first().toString().capitalize()
        )
    }

    private fun showEmptyStateView(title: String, description: String, icon: Drawable?) {
        binding.run {
            rvTransactionList.setVisibility(false)
            evAccountSummary.run {
                root.setVisibility(true)
                tvAccountSummaryEmptyStateTitle.text = title
                ivAccountSummaryEmptyStateIcon.setImageDrawable(icon)
                tvAccountSummaryEmptyStateMessage.text = description
            }
        }
    }

    private fun showAmountPanelEmptyView() {
        binding.run {
            tvAmount.text = getString(R.string.account_summary_no_amount)
            clOwing.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.gradient_circular_green)
        }
    }

    override fun onRefresh() {
        // The pull-to-refresh spinner is stopped at once; loading feedback comes from the
        // apiCallStatus shimmer instead.
        binding.srlTransactionsList.isRefreshing = false
        getAccountSummary()
    }

    /**
     * Loading passes true and false: shimmers run, and the empty view, list and amount hide.
     * Success passes false and true: shimmers stop, and the empty-state root, list and amount all
     * become visible. Failure passes false and false, so only the empty-state root shows.
     */
    private fun setLoadingViewVisibility(isVisible: Boolean, showLayoutViews: Boolean) {
        binding.run {
            lvAccountSummary.root.setVisibility(isVisible)
            evAccountSummary.root.setVisibility(!isVisible)
            shAmount.setVisibility(isVisible)
            rvTransactionList.setVisibility(showLayoutViews)
            tvAmount.setVisibility(showLayoutViews)
            if (isVisible) {
                lvAccountSummary.shAccountSummary.startShimmer()
                shAmount.startShimmer()
            } else {
                lvAccountSummary.shAccountSummary.stopShimmer()
                shAmount.stopShimmer()
            }
        }
    }

    private fun getAccountSummaryTypeForTabIndex(index: Int): EnumAccountSummaryType {
        // With pay now allowed, tab indexes 0, 1 and 2 map to past, pending and scheduled.
        // Otherwise any index but 0 maps to scheduled, so the hidden pending slot never yields
        // PENDING.
        return if (financeViewModel.allowDailyPayNow) {
            when (index) {
                0 -> EnumAccountSummaryType.TRANSACTION
                1 -> EnumAccountSummaryType.PENDING
                else -> EnumAccountSummaryType.SCHEDULED
            }
        } else {
            if (index == 0) EnumAccountSummaryType.TRANSACTION else EnumAccountSummaryType.SCHEDULED
        }
    }

    private fun updateViews() {
        // Rebinds the list for the current tab from the last summary, then recomputes the empty
        // state.
        viewModel.accountSummary.value?.let { updateRecyclerView(it) }
        updateEmptyStateViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the pay-now launch are handled, and each is logged as success or failure
        // before it is shown.
        if (requestCode == 2495) {
            logDsPayResponse(resultCode)
            // Known decline codes show matching dialogs, each refreshing the summary when
            // dismissed; an unmatched code refreshes immediately.
            when {
                resultCode == DsPayNowWebFlowResponse.AUTHORISED.resultCode -> {
                    // An authorised payment plays the success animation, whose end handler shows
                    // the optional dialog.
                    displaySuccessAnimation()
                }
                resultCode == DsPayNowWebFlowResponse.DECLINED.resultCode -> {
                    displayResultMessageDialog(R.string.pay_now_error_title_declined, R.string.pay_now_error_message_declined)
                }
                resultCode == DsPayNowWebFlowResponse.DECLINED_INSUFFICIENT_FOUNDS.resultCode -> {
                    displayResultMessageDialog(R.string.pay_now_error_title_insufficient_funds, R.string.pay_now_error_message_insufficient_funds)
                }
                resultCode == DsPayNowWebFlowResponse.DECLINED_CARD_EXPIRED.resultCode -> {
                    displayResultMessageDialog(R.string.pay_now_error_title_card_expired, R.string.pay_now_error_message_card_expired)
                }
                resultCode == DsPayNowWebFlowResponse.DECLINED_NOT_SUBMITTED.resultCode -> {
                    displayResultMessageDialog(R.string.pay_now_error_title_not_submitted, R.string.pay_now_error_message_not_submitted)
                }
                resultCode == DsPayNowWebFlowResponse.UNKNOWN.resultCode -> {
                    displayResultMessageDialog(R.string.pay_now_error_title_unknown, R.string.pay_now_error_message_unknown)
                }
                else -> onRefresh()
            }
        }
    }

    private fun logDsPayResponse(resultCode: Int) {
        logAnalytics(
            if (resultCode == DsPayNowWebFlowResponse.AUTHORISED.resultCode) {
                "account_finance_pay_success"
            } else {
                "account_finance_pay_fail"
            }
        )
    }

    internal fun logAnalytics(key: String) {
        context?.let { context ->
            AnalyticsEventLogger(context).apply {
                logEvent(key)
            }
        }
    }

    private fun displaySuccessAnimation() {
        binding.flResponseAnimation.setVisibility(true)
        binding.lvResponseAnimation.playAnimation()
    }

    private fun displayResultMessageDialog(titleId: Int,
                                           messageId: Int,
                                           isDsResponseOptional: Boolean = false,
                                           shouldRefresh: Boolean = true) {
        context?.let { context ->
            if (isDsResponseOptional && shouldHideOptionalMessage()) {
                onRefresh()
            } else {
                val builder = AlertDialog.Builder(context)

                builder.setTitle(getString(titleId)).create()
                builder.setMessage(getString(messageId))
                builder.setPositiveButton(getString(R.string.button_ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                // Only optional messages offer do-not-show-again, which stores the preference
                // before dismissing.
                if (isDsResponseOptional) {
                    builder.setNegativeButton(getString(R.string.do_not_show_again)) { dialogInterface, _ ->
                        alwaysHideOptionalMessage()
                        dialogInterface.dismiss()
                    }
                }

                val dialog: AlertDialog = builder.create()

                // Button colors are set in the show listener because AlertDialog creates its
                // buttons only when it is shown.
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))
                }

                // Every way of closing the dialog, including the buttons, triggers the refresh
                // unless shouldRefresh is false.
                dialog.setOnDismissListener {
                    if (shouldRefresh) onRefresh()
                }

                dialog.show()
            }
        }
    }

    /**
     * The action runs only on continue; cancel and dismissal from outside do nothing.
     */
    private fun displayConfirmationDialog(titleId: Int, messageId: Int, positiveAction: () -> Unit) {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)

            builder.setTitle(getString(titleId)).create()
            builder.setMessage(getString(messageId))
            builder.setPositiveButton(getString(R.string.continue_alert)) { dialogInterface, _ ->
                positiveAction()
                dialogInterface.dismiss()
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

            val dialog: AlertDialog = builder.create()

            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))
            }

            dialog.show()
        }
    }

    private fun alwaysHideOptionalMessage() {
        context?.let { context ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            SharedPreferencesHelpers(prefs).setHideDsPayOptionalResponse(true)
        }
    }

    private fun shouldHideOptionalMessage(): Boolean {
        // Without a context, the optional message is not hidden.
        return context?.let { context ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            SharedPreferencesHelpers(prefs).getHideDsPayOptionalResponse()
        } ?: false
    }

    inner class TabBarListener : TabLayout.OnTabSelectedListener {
        /**
         * Reselecting a tab also rebinds it, re-reading the last summary.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.run {
                viewModel.selectedSummaryType = getAccountSummaryTypeForTabIndex(position)
                updateViews()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Do Nothing.
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                viewModel.selectedSummaryType = getAccountSummaryTypeForTabIndex(position)
                updateViews()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws; delayed work reads _binding instead.
        _binding = null
    }
}
