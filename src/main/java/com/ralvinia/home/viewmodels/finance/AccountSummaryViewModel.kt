/*
 * Holds the state for the account summary screen: it loads a summary for a service over a date
 * range, tracks the load status, and fetches a pay-now URL. The summary, the pay-now URL state and
 * an optional network LiveData all feed one mediator, which recomputes whether paying now is
 * allowed. Results are posted from coroutines in viewModelScope. Pay now stays disabled until
 * observeNetworkConnection supplies a connection source.
 */
package com.ralvinia.home.viewmodels.finance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velralin.model.Service
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.account.finance.summary.EnumAccountSummaryType
import com.ralvinia.home.model.mapper.FinancialMapper.getLocalDate
import com.ralvinia.home.usecases.financial.GetAccountSummaryUseCase
import com.ralvinia.home.usecases.financial.GetPayNowUrlUseCase
import kotlinx.coroutines.launch
import model.financial.AccountSummary
import java.util.TimeZone

class AccountSummaryViewModel(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getPayNowUrlUseCase: GetPayNowUrlUseCase,
) : ViewModel() {

    /**
     * This is set once by observeNetworkConnection; while it is null, checkPayNowEnabled treats
     * the device as offline.
     */
    var networkLiveData: LiveData<Boolean>? = null
    var accountSummary = MutableLiveData<AccountSummary>()
    var selectedSummaryType: EnumAccountSummaryType = EnumAccountSummaryType.TRANSACTION
    var apiCallStatus: MutableLiveData<SimpleApiCallStatus> = MutableLiveData()
    val payNowUrlLiveData = MutableLiveData<PayNowUrlResponse>()
    val isPayNowEnabled = MediatorLiveData<Boolean>()

    init {
        // Each source ignores its own value and re-reads all inputs through checkPayNowEnabled, so
        // a change to any one input recomputes the whole flag.
        isPayNowEnabled.addSource(payNowUrlLiveData) {
            isPayNowEnabled.postValue(checkPayNowEnabled())
        }

        isPayNowEnabled.addSource(accountSummary) {
            isPayNowEnabled.postValue(checkPayNowEnabled())
        }
    }

    fun observeNetworkConnection(networkLiveData: LiveData<Boolean>) {
        // Only the first LiveData is kept and added as a source; later calls are ignored, even
        // with a different LiveData.
        if (this.networkLiveData == null) {
            this.networkLiveData = networkLiveData
            isPayNowEnabled.addSource(networkLiveData) {
                isPayNowEnabled.postValue(checkPayNowEnabled())
            }
        }
    }

    fun getAccountSummary(service: Service, startDate: String, endDate: String) {
        val apiTimezone = TimeZone.getTimeZone("UTC")

        // Java's getTimeZone returns GMT for unknown IDs, so a GMT result is kept only when "GMT"
        // was requested; otherwise the device default zone is used. A null service timezone passes
        // null through.
        val (correctedStartDate, correctedEndDate) =
            DateUtilities.getStartOfStartDateToEndOfEndDate(
                startDate,
                endDate,
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                service.timezone?.let { TimeZone.getTimeZone(it).takeIf { tz -> tz.id != "GMT" || it == "GMT" } ?: TimeZone.getDefault() },
                apiTimezone
            )

        // A null end date fails at once through value, without calling the use case.
        if (correctedEndDate != null) {
            apiCallStatus.postValue(SimpleApiCallStatus.IN_PROGRESS)
            viewModelScope.launch {
                val response = getAccountSummaryUseCase.execute(
                    service.fkey,
                    correctedStartDate,
                    correctedEndDate
                )

                // A null response is the only failure signal, and the status is posted before the
                // summary.
                if (response != null) {
                    apiCallStatus.postValue(SimpleApiCallStatus.SUCCESS)
                    accountSummary.postValue(response)
                } else {
                    apiCallStatus.postValue(SimpleApiCallStatus.FAILED)
                }
            }
        } else {
            apiCallStatus.value = SimpleApiCallStatus.FAILED
        }
    }

    /**
     * This returns the selected tab when no summary has loaded. It also returns the selected tab
     * when that tab's list is empty, for example PENDING with no pending items. It returns null
     * when the tab has items to show.
     */
    fun getEmptyStateTabForAccountSummary(): EnumAccountSummaryType? {
        val accountSummary = accountSummary.value ?: return selectedSummaryType
        return when (selectedSummaryType) {
            EnumAccountSummaryType.TRANSACTION -> if (accountSummary.pastTransactions.isEmpty()) EnumAccountSummaryType.TRANSACTION else null
            EnumAccountSummaryType.PENDING -> if (accountSummary.pendingTransaction.isEmpty()) EnumAccountSummaryType.PENDING else null
            EnumAccountSummaryType.SCHEDULED -> if (accountSummary.scheduledTransaction.isEmpty()) EnumAccountSummaryType.SCHEDULED else null
        }
    }

    fun getPayNowUrl(serviceFkey: String, amount: Float) {
        // InProgress is posted first, so pay now stays disabled until the result arrives.
        payNowUrlLiveData.postValue(PayNowUrlResponse.InProgress)
        viewModelScope.launch {
            val url = getPayNowUrlUseCase.execute(serviceFkey, amount)
            if (url != null) {
                payNowUrlLiveData.postValue(PayNowUrlResponse.Success(url))
            } else {
                payNowUrlLiveData.postValue(PayNowUrlResponse.Failed)
            }
        }
    }

    /**
     * This returns null before a summary loads. A displayAmount of 12.5 gives true, while 0 or
     * below gives false.
     */
    fun isOwing(): Boolean? {
        return accountSummary.value?.run {
            displayAmount > 0f
        }
    }

    // Pay now needs no pending transactions, a connection and no URL request in flight
    private fun checkPayNowEnabled(): Boolean {
        // A null summary makes the first test false, so pay now stays disabled until a summary
        // loads.
        return accountSummary.value?.pendingTransaction?.isEmpty() == true &&
                networkLiveData?.value == true &&
                payNowUrlLiveData.value != PayNowUrlResponse.InProgress
    }

    fun isScheduledPaymentToday(): Boolean {
        val scheduledTransactions = accountSummary.value?.scheduledTransaction ?: return false
        // This returns true if any scheduled transaction's local date, read as yyyy-MM-dd, is
        // today.
        return scheduledTransactions.any { financialTransaction ->
            DateUtilities.isDateToday(
                date = financialTransaction.getLocalDate(),
                inputFormat = "yyyy-MM-dd"
            )
        }
    }

    /**
     * InProgress and Failed are singletons, so checkPayNowEnabled can compare against them
     * directly.
     */
    sealed class PayNowUrlResponse {
        data class Success(val url: String) : PayNowUrlResponse()
        object InProgress : PayNowUrlResponse()
        object Failed : PayNowUrlResponse()
    }
}
