/*
 * Loads a financial dashboard summary for each service found under the parent's children and
 * publishes the result as LiveData. loadFinanceSummaries posts Loading, then in viewModelScope
 * fetches the parent, calls the finance use case for each service in turn, maps each response into
 * a summary and collects errors. It ends by posting a single Success or Error.
 */
package com.ralvinia.home.viewmodels.finance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.getServiceList
import com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel
import com.ralvinia.home.model.mapper.FinancialMapper
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.financial.GetServiceFinancesUseCase
import kotlinx.coroutines.launch

class FinanceServiceViewModel(
    private val getServiceFinancesUseCase: GetServiceFinancesUseCase,
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase
) : ViewModel() {
    /**
     * Error still carries the summaries, so a screen can show partial data next to the failures.
     */
    sealed class FinanceSummaryResponse {
        object Loading : FinanceSummaryResponse()
        data class Success(val summaries: List<FinancialDashboardSummaryModel>) :
            FinanceSummaryResponse()

        data class Error(
            val summariesWithMissingData: List<FinancialDashboardSummaryModel>,
            val errors: List<java.lang.Error>
        ) : FinanceSummaryResponse()
    }

    private val _financeSummaries = MutableLiveData<FinanceSummaryResponse>()
    val financeSummaries: LiveData<FinanceSummaryResponse>
        get() = _financeSummaries

    fun loadFinanceSummaries() {
        // postValue merges values posted before the main thread runs, so observers may see only
        // the final state.
        _financeSummaries.postValue(FinanceSummaryResponse.Loading)
        viewModelScope.launch {
            val parent = getParentGuardianObjectUseCase.execute()
            // If the parent or children are null, the loop is skipped and Success with an empty
            // list is posted.
            val serviceList = parent?.children?.getServiceList()
            val targetSummaries = mutableListOf<FinancialDashboardSummaryModel>()
            val networkErrors = mutableListOf<java.lang.Error>()
            serviceList?.forEach { service ->
                val responseStatus = getServiceFinancesUseCase.execute(service.fkey)
                // A summary is added for every service, failed ones included; the mapper gets null
                // unless the call succeeded.
                targetSummaries.add(
                    FinancialMapper.getFinancialDashboardSummary(
                        (responseStatus as? ApiResponse.Success)?.value,
                        service
                    )
                )
                (responseStatus as? ApiResponse.Error)?.error?.let { error ->
                    networkErrors.add(error)
                }
            }
            // Any failure turns the whole result into Error: three services with one failing give
            // three summaries and one error.
            if (networkErrors.isNotEmpty()) {
                _financeSummaries.postValue(
                    FinanceSummaryResponse.Error(
                        targetSummaries,
                        networkErrors
                    )
                )
            } else {
                _financeSummaries.postValue(FinanceSummaryResponse.Success(targetSummaries))
            }
        }
    }
}
