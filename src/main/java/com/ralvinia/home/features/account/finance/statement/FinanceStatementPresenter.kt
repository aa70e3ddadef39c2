/*
 * Holds the date range and last loaded statement for a finance statement screen and pushes results
 * to an attached view, which may be absent, so every view call is null-safe and is dropped after
 * detachView. Callers set the bounds (min start, max end, max range, range type, service) first;
 * the Monthly branch of updateSelectedDates and getLatestEndDate read lateinit bounds that throw
 * if unset. reloadBalance calls getStatement, which fetches over SputnikClient on a background
 * thread, stores the result and updates the view on the UI thread. The stored statement then feeds
 * setLineItems and downloadFinancialStatement.
 */
package com.ralvinia.home.features.account.finance.statement

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.shared.permissions.PermissionManager
import com.ralvinia.home.model.classes.account.finance.StatementItem
import com.ralvinia.home.network.FileDownloader
import com.ralvinia.home.sputnik.SputnikClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import model.financial.EnumStatementRangeType
import model.financial.FinanceStatement
import model.financial.FinanceStatementItem
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class FinanceStatementPresenter {
    var endDate: String? = null
    var startDate: String? = null
    private var financeStatement: FinanceStatement? = null
    private var view: IFinanceStatementView? = null
    /**
     * First is the minimum start and second the maximum end; the two setters below keep it in step
     * with the lateinit fields.
     */
    var minMaxDates: Pair<String, String> = Pair("", "")
    private var rangeType: EnumStatementRangeType = EnumStatementRangeType.Weekly
    private lateinit var maxEndDate: String
    private lateinit var minStartDate: String
    /**
     * Counted in weeks or months depending on rangeType; see getLatestEndDate.
     */
    private var maxRange: Int = DEFAULT_MAX_RANGE
    private var subsidyEnabled = true
    private var service: Service? = null

    fun attachView(view: IFinanceStatementView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun setMaxEndDate(maxEndDate: String) {
        this.maxEndDate = maxEndDate
        minMaxDates = minMaxDates.copy(second = maxEndDate)
    }

    fun setMinStartDate(minStartDate: String) {
        this.minStartDate = minStartDate
        minMaxDates = minMaxDates.copy(first = minStartDate)
    }

    fun setMaxRange(range: Int) {
        maxRange = range
    }

    fun setRangeType(rangeType: EnumStatementRangeType) {
        this.rangeType = rangeType
        // Tells the view at once so its picker mode matches the new type.
        view?.setDateSelectionType(rangeType)
    }

    fun setService(service: Service) {
        this.service = service
    }

    fun setSubsidyEnabled(isEnabled: Boolean) {
        subsidyEnabled = isEnabled
    }

    fun updateSelectedDates(startDate: String?, endDate: String?, showPicker: Boolean = false) {
        this.startDate = startDate
        this.endDate = endDate

        // Weekly registers picker callbacks that re-enter this method; picking a start clamps the
        // end via getLatestEndDate and passes showPicker true so the end picker opens next.
        when (rangeType) {
            EnumStatementRangeType.Weekly -> {
                startDate?.let {
                    view?.updateStartDateView {
                        // Must be assigned before the next line, because getLatestEndDate is
                        // evaluated first and reads this field.
                        this.startDate = it
                        updateSelectedDates(it, getLatestEndDate(), true)
                    }
                }

                endDate?.let {
                    view?.updateEndDateView(showPicker) {
                        // Uses the start captured when this callback was registered, then fetches
                        // the statement for the new range.
                        updateSelectedDates(startDate, it)
                        reloadBalance()
                    }
                }
            }

            EnumStatementRangeType.Monthly -> {
                // Lists every month in the allowed bounds as "MMM yyyy" labels, the format
                // getStartOfMonth and getEndOfMonth parse back.
                val months = DateUtilities.monthsBetween(minStartDate, maxEndDate).map {
                    LocalDate(it.time).toString("MMM yyyy")
                }
            view?.updateMonthSpinner(months)
            }
        }
    }

    fun reloadBalance() {
        // Does nothing unless both dates are set; on failure getStatement clears the loading flag.
        if (startDate != null && endDate != null) {
            view?.setBalanceLoading(true)
            getStatement(startDate!!, endDate!!)
        }
    }

    fun setLineItems(lineItems: List<FinanceStatementItem>, context: Context) {
        val tmpItems = arrayListOf<StatementItem>()

        // Without a loaded statement the list is left unchanged.
        financeStatement?.let {
            // The opening row shows the start date reformatted from yyyy-MM-dd to dd/MM/yy.
            val startDateString = startDate?.let { date ->
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(date, "yyyy-MM-dd", "dd/MM/yy")
            }
            tmpItems.add(StatementItem(context.resources.getString(R.string.finance_opening_balance_item, startDateString), it.openingBalance))

            // Each row gets a click listener from the view, keyed by the item's desc.
            lineItems.forEach { lineItem ->
                tmpItems.add(StatementItem(lineItem.name, lineItem.value, lineItem.desc, onClickListener = view?.onClickLineItem(lineItem.desc)))
            }

            tmpItems.add(StatementItem(context.resources.getString(R.string.finance_amount_due_item), it.closingBalance))

            view?.updateRecyclerView(tmpItems)
        }
    }

    private fun String.fromSnakeCase(): String {
        return this.replace("_", " ").capitalize()
    }

    fun getDateOutputFormat(startDate: String?, endDate: String?): String {
        val firstLocalDate = LocalDate(startDate)
        val secondLocalDate = if (endDate != null) LocalDate(endDate) else LocalDate.now()

        // The short pattern without a year is chosen only when both dates fall in the current
        // year.
        return if (firstLocalDate.year == LocalDate.now().year && secondLocalDate.year == LocalDate.now().year) {
            "dd MMM"
        } else {
            "dd MMM yy"
        }
    }

    fun dateAsCalendar(date: String): Calendar {
        val calendar = Calendar.getInstance()
        // Parses with the default locale into a Calendar in the default time zone.
        calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
        return calendar
    }

    /**
     * Returns null when no start date is set.
     */
    fun getLatestEndDate(): String? {
        return startDate?.let {
            val latestDate = when (rangeType) {
                EnumStatementRangeType.Weekly -> {
                    // With maxRange 4 this is start plus 27 days, so the range covers 28 days
                    // inclusive; the Monthly branch subtracts no day.
                    LocalDate(it).plusWeeks(maxRange).minusDays(1)
                }
                EnumStatementRangeType.Monthly -> {
                    LocalDate(it).plusMonths(maxRange)
                }
            }

            // Clamps the result so it never passes maxEndDate.
            if (latestDate.isAfter(LocalDate(maxEndDate))) {
                maxEndDate
            } else DateTimeFormat.forPattern("yyyy-MM-dd").print(latestDate)
        }
    }

    fun getStatement(statementStartDate: String, statementEndDate: String) {
        // Without a service fkey no request is made and the loading state is left as is.
        service?.fkey?.let {
            val utcTimeZone = TimeZone.getTimeZone("UTC")
            // TimeZone.getTimeZone returns GMT for IDs it does not recognise, so a GMT result for
            // any ID other than "GMT" falls back to the device zone.
            val serviceTimeZone = service?.timezone?.let { ztz ->
                TimeZone.getTimeZone(ztz).takeIf { tz -> tz.id != "GMT" || ztz == "GMT" } ?: TimeZone.getDefault()
            }
            // Expands the range to the start of the first day and end of the last day in the
            // service zone, formatted as UTC timestamps.
            val dates = DateUtilities.getStartOfStartDateToEndOfEndDate(statementStartDate, statementEndDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", serviceTimeZone, utcTimeZone)

            dates.second?.let { endDate ->
                doAsync {
                    SputnikClient.getFinanceStatement(it, dates.first, endDate) { statement ->
                        financeStatement = statement
                        uiThread {
                            if (statement != null) {
                                view?.updateFinancialBalance(statement)
                                // The download button and disclaimer appear only when the
                                // statement has a download URL.
                                view?.setDownloadButtonState(statement.downloadUrl != null)
                                view?.showDisclaimer(statement.downloadUrl != null)
                            } else {
                                view?.setBalanceLoading(false)
                                view?.updateRecyclerView(listOf())
                                view?.showError()
                                view?.setDownloadButtonState(false)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getStartOfMonth(month: String): String {
        // Turns a spinner label into the first day of that month.
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(month, "MMM yyyy", "yyyy-MM-01")
    }

    fun getEndOfMonth(month: String): String {
        // Takes the month's maximum day, so a leap-year February ends on day 29.
        return LocalDate.parse(month, DateTimeFormat.forPattern("MMM yyyy"))
            .toDateTimeAtStartOfDay()
            .dayOfMonth()
            .withMaximumValue().toString("yyyy-MM-dd")
    }

    fun downloadFinancialStatement(context: Context) {
        // Does nothing until a statement with a download URL has been loaded.
        financeStatement?.downloadUrl?.let {
            view?.showProgress()
            doAsync {
                SputnikClient.authenticationManager?.let { authenticationManager ->
                    FileDownloader(context).downloadFinancialStatement(authenticationManager, it) { file, error ->
                        if (file != null) {
                            uiThread {
                                view?.viewFinancialStatement(file)
                            }
                        }
                        // Checked separately from the file, so a callback carrying both shows the
                        // file and the error.
                        if (error != null) {
                            uiThread {
                                view?.showStatementDownloadError()
                            }
                        }
                    }
                } ?: uiThread {
                    // Without an authentication manager the view gets the same download error.
                    view?.showStatementDownloadError()
                }
            }
        }
    }

    fun checkWritePermissionAndDownloadStatement(activity: Activity) {
        // Storage write permission is only requested below API 33
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            !PermissionManager(activity).checkPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // The request code goes to the view, which receives the permission result.
            view?.requestWritePermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 5553)
        } else {
            // Reached when the permission is already held or the device is on API 33 or later.
            downloadFinancialStatement(activity)
        }
    }

    companion object {
        /**
         * Initial value of maxRange, four weeks or four months by range type.
         */
        const val DEFAULT_MAX_RANGE = 4
        const val DEFAULT_START_WEEKDAY = Calendar.SUNDAY
        const val DEFAULT_END_WEEKDAY = Calendar.SATURDAY
    }
}
