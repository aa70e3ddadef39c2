/*
 * Keeps one service's finance state for the screens. It loads a financial summary through the
 * finances use case, maps it to a ServiceFinance and exposes it as LiveData, with getters derived
 * from it. Two loaders fetch the same summary. getServiceFinancesByServiceFkey reports through
 * apiCallStatus. getFinancialSummary reports through a loading flag and error message, and also
 * fills child finances and an ABBI user attribute. Payment setup needs a service loaded first,
 * because getSetUpPaymentUrl takes its fkey from the current financeService value.
 */
package com.ralvinia.home.viewmodels.finance

import abbi.io.abbisdk.ABBI
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velralin.model.Service
import com.velralin.model.financial.FinancialSummary
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.model.classes.account.finance.ChildFinance
import com.ralvinia.home.model.classes.account.finance.ServiceFinance
import com.ralvinia.home.model.mapper.FinancialMapper
import com.ralvinia.home.usecases.financial.GetServiceFinancesUseCase
import com.ralvinia.home.usecases.financial.GetSetupPaymentUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.financial.EnumStatementRangeType
import model.financial.FinanceStatement

class FinanceViewModel(
    private val getServiceFinancesUseCase: GetServiceFinancesUseCase,
    private val getSetUpPaymentUrlUseCase: GetSetupPaymentUrlUseCase
) : ViewModel() {

    /**
     * Changed only through setCCSEnabled, and separate from the summary's isCcsEnabled flag that
     * getFinancialSummary checks.
     */
    private var isCCSEnabled: Boolean = false

    fun isCCSEnabled(): Boolean = isCCSEnabled
    fun setCCSEnabled(flag: Boolean) {
        isCCSEnabled = flag
    }

    private val _financeService = MutableLiveData<ServiceFinance?>()
    val financeService: LiveData<ServiceFinance?> get() = _financeService
    /**
     * These getters read _financeService.value each time they are called, so they follow the
     * latest loaded summary and give null or false before any load.
     */
    val service: Service? get() = _financeService.value?.service

    val allowDailyPayNow: Boolean get() = _financeService.value?.allowDailyPayNow ?: false

    val isDebitSuccessSetUp: Boolean get() = _financeService.value?.isDebitSuccessSetUp ?: false

    val currency: String? get() = _financeService.value?.currency


    val setUpPaymentUrlLiveData = MutableLiveData<SetUpPaymentUrlResponse?>()

    private val _childFinances = MutableLiveData<List<ChildFinance>?>()
    val childFinances: LiveData<List<ChildFinance>?> get() = _childFinances


    val minStartDate: String?
        get() = _financeService.value?.maxStatementDateRange?.startDate

    val maxEndDate: String?
        get() = _financeService.value?.maxStatementDateRange?.endDate

    /**
     * Without a loaded range, the getters fall back to a weekly range of 1 unit.
     */
    val rangeType: EnumStatementRangeType
        get() = _financeService.value?.maxStatementDateRange?.type
            ?: EnumStatementRangeType.Weekly

    val rangeUnits: Int
        get() = _financeService.value?.maxStatementDateRange?.units ?: 1

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _isLoadingFinace = MutableLiveData<Boolean>(false)
    val isLoadingFinance: LiveData<Boolean> get() = _isLoadingFinace


    /**
     * Starts as a pair of two nulls rather than null, so readers can destructure it before any
     * date is picked.
     */
    var selectedDates: MutableLiveData<Pair<String?, String?>?> = MutableLiveData(null to null)
    var statementInformation: MutableLiveData<FinanceStatement?> = MutableLiveData(null)
    var apiCallStatus: MutableLiveData<SimpleApiCallStatus?> = MutableLiveData()


    fun getServiceFinancesByServiceFkey(service: Service) {
        apiCallStatus.postValue(SimpleApiCallStatus.IN_PROGRESS)
        viewModelScope.launch {
            val result = getServiceFinancesUseCase.execute(service.fkey)

            // Any result that is not a Success carrying a FinancialSummary counts as FAILED, and
            // no error message is posted.
            val data = (result as? ApiResponse.Success)?.value as? FinancialSummary
            if (data != null) {
                // The value is set on Main before SUCCESS is posted, so apiCallStatus observers
                // already see the new financeService.
                withContext(Dispatchers.Main) {
                    _financeService.value = FinancialMapper.getServiceFinance(data, service)
                }
                apiCallStatus.postValue(SimpleApiCallStatus.SUCCESS)
            } else {
                apiCallStatus.postValue(SimpleApiCallStatus.FAILED)
            }
        }
    }

    fun getSetUpPaymentUrl() {
        val serviceFkey = service?.fkey
        // With no summary loaded there is no fkey, so the call is skipped and Failed is reported
        // at once.
        if (serviceFkey == null) {
            setUpPaymentUrlLiveData.postValue(SetUpPaymentUrlResponse.Failed)
            return
        }

        setUpPaymentUrlLiveData.postValue(SetUpPaymentUrlResponse.InProgress)
        viewModelScope.launch {
            val url = getSetUpPaymentUrlUseCase.execute(serviceFkey)
            // The use case signals failure with a null URL.
            if (url != null) {
                setUpPaymentUrlLiveData.postValue(SetUpPaymentUrlResponse.Success(url))
            } else {
                setUpPaymentUrlLiveData.postValue(SetUpPaymentUrlResponse.Failed)
            }
        }
    }

    fun getFinancialSummary(service: Service) {
        _isLoadingFinace.postValue(true)
        val serviceFkey = service.fkey
        viewModelScope.launch {
            when (val result = getServiceFinancesUseCase.execute(serviceFkey)) {
                is ApiResponse.Success -> {
                    val response = result.value
                    val serviceFinance = FinancialMapper.getServiceFinance(response, service)

                    // The summary and the loading flag change together on the main thread, so
                    // observers never see loading end before the data is set.
                    withContext(Dispatchers.Main) {
                        _financeService.value = serviceFinance
                        _isLoadingFinace.value = false
                        ABBI.setUserAttribute("debitSuccessCentre", serviceFinance.isDebitSuccessEnabled)

                    }

                    // When CCS is off, null is posted so that a list from an earlier service is
                    // cleared.
                    if (response.isCcsEnabled) {
                        val childs = FinancialMapper.getChildFinances(response)
                        _childFinances.postValue(childs)
                    } else {
                        _childFinances.postValue(null)
                    }
                }

                is ApiResponse.Error -> {
                    _isLoadingFinace.postValue(false)
                    // An error without a message only ends loading and leaves errorMessage
                    // unchanged.
                    result.error?.message?.let {
                        _errorMessage.postValue(it)
                    }
                }
                ApiResponse.Loading -> {}
            }
        }
    }

    fun resetPaymentUrl() {
        // Uses value instead of postValue, so it must run on the main thread; null means no
        // pending result.
        setUpPaymentUrlLiveData.value = null
    }

    /**
     * The states that setUpPaymentUrlLiveData moves through: InProgress, then Success with the URL
     * or Failed.
     */
    sealed class SetUpPaymentUrlResponse {
        data class Success(val url: String) : SetUpPaymentUrlResponse()
        object InProgress : SetUpPaymentUrlResponse()
        object Failed : SetUpPaymentUrlResponse()
    }
}
