/*
 * Callbacks the statement presenter uses to drive its screen: date selectors and the month
 * spinner, selected dates, line items, the fetched statement, loading and error states, download
 * progress and permission requests. FinanceStatementFragment implements every method.
 */
package com.ralvinia.home.features.account.finance.statement

import android.view.View
import com.ralvinia.home.model.classes.account.finance.StatementItem
import java.io.File
import model.financial.EnumStatementRangeType
import model.financial.FinanceStatement

interface IFinanceStatementView {

    fun updateStartDateView(callback: ((String) -> Unit))

    /**
     * showCalendar defaults to false, so callers only refresh the end selector unless they ask for
     * the picker to open.
     */
    fun updateEndDateView(showCalendar: Boolean = false, callback: ((String) -> Unit))

    fun updateMonthSpinner(availableMonths: List<String>)

    fun updateSelectedDates(startDate: String?, endDate: String?)

    fun updateRecyclerView(items: List<StatementItem>)

    fun updateFinancialBalance(statement: FinanceStatement)

    fun viewFinancialStatement(file: File)

    fun showProgress()

    fun setBalanceLoading(isLoading: Boolean)

    fun setDownloadButtonState(isVisible: Boolean)

    fun onClickLineItem(message: String): View.OnClickListener

    fun showError()

    fun showStatementDownloadError()

    fun showPermissionDeniedErrorMessage()

    fun requestWritePermissions(permissions: Array<String>, resultKey: Int)

    fun showDisclaimer(isStatementAvailable: Boolean)

    fun setDateSelectionType(type: EnumStatementRangeType)
}
