/*
 * Runs the finance statement screen as the view half of a view/presenter pair. The fragment
 * implements IFinanceStatementView, forwards user actions to FinanceStatementPresenter, and
 * receives results back through the view methods. The activity-shared FinanceViewModel carries the
 * selected date range and the fetched statement. onActivityCreated copies its range settings into
 * the presenter and starts the first fetch. The observers then feed date changes back to the
 * presenter and statement items into the adapter. Date selectors or a month spinner, chosen by
 * range type, open date pickers, and a download icon fetches the statement file and opens it in a
 * viewer app.
 */
package com.ralvinia.home.features.account.finance.statement

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.FinanceUtils
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.postDelayed
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentFinanceStatementBinding
import com.ralvinia.home.features.account.finance.summary.AccountSummaryFragment
import com.ralvinia.home.features.shared.update
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.account.finance.StatementItem
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.finance.FinanceViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import model.financial.EnumStatementRangeType
import model.financial.FinanceStatement
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

const val ONE_SECOND: Long = 1000
/**
 * Request code for the storage permission request; onRequestPermissionsResult compares against the
 * same value, 5553.
 */
const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 5553

class FinanceStatementFragment : Fragment(), ITaggedFragment, IFinanceStatementView {

    /**
     * Scoped to the host activity by Koin's sharedViewModel, so its range settings, selected dates
     * and statement are the same instance AccountSummaryFragment reads.
     */
    private val viewModel: FinanceViewModel by sharedViewModel()
    override val TAG = "FinanceStatementFragment"
    /**
     * Created once in onCreate, so it survives view recreation; it is attached to each new view in
     * onViewCreated and detached in onDestroyView.
     */
    var presenter: FinanceStatementPresenter? = null

    private var adapter: FinanceStatementAdapter? = null

    private var _binding: FragmentFinanceStatementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FinanceStatementPresenter()
        adapter = FinanceStatementAdapter()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,  
            savedInstanceState: Bundle? 
    ): View {
        _binding = FragmentFinanceStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { 
        super.onViewCreated(view, savedInstanceState)
        setupView()
        addLiveDataObservers()
        addDataObservers()
        // Attached after the layout, adapter and observers are set up, so any view call the
        // presenter makes at this point finds them ready.
        presenter?.attachView(this)
    }

    private fun addLiveDataObservers(){
        // The account summary button and the download icon both follow connectivity, and every
        // false emission shows an offline toast.
        NetworkConnectionManager.getNetworkConnectionStatusLiveData().observe(viewLifecycleOwner) { isConnected ->
            binding.btnViewAccountSummary.getActionButton().isEnabled = isConnected
            binding.ivDownloadStatementIcon.isEnabled = isConnected
            if(!isConnected){
                context?.let { Toast.makeText(it, it.getString(R.string.offline_message), Toast.LENGTH_SHORT).show() }
            }
        }

    }

    private fun setupView() {
        binding.tbFinanceStatement.attachToFragment(this)
        binding.tbFinanceStatement.ivAccountSwitcher.visibility = View.VISIBLE
        activity?.let { binding.pvStatement.ivPillIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_happy_msg)) }
        // The layout manager and adapter are set only while an activity is attached; the adapter
        // instance from onCreate is reused across view recreations.
        activity?.let {
            binding.rvStatement.layoutManager = LinearLayoutManager(it)
            binding.rvStatement.adapter = adapter
        }

        binding.btnViewAccountSummary.getActionButton().setOnClickListener {
            FragmentHelpers(parentFragmentManager).addFragment(R.id.flFinanceRootContainer, AccountSummaryFragment(), true)
        }

        binding.ivDownloadStatementIcon.setOnClickListener {
            // Download is handed to the presenter with the activity as context. A permission
            // request raised through requestWritePermissions comes back in
            // onRequestPermissionsResult, which retries through downloadFinancialStatement.
            activity?.let { presenter?.checkWritePermissionAndDownloadStatement(it)}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Range settings must reach the presenter before the getStatement call below; the nullable
        // dates and service are forwarded only when set.
        presenter?.setMaxRange(viewModel.rangeUnits)
        presenter?.setRangeType(viewModel.rangeType)
        viewModel.minStartDate?.let { presenter?.setMinStartDate(it) }
        viewModel.maxEndDate?.let { presenter?.setMaxEndDate(it) }
        viewModel.service?.let { presenter?.setService(it) }
        // The first fetch needs an end date plus a start date that FinanceUtils derives from it,
        // the range type and minStartDate. If either is missing, no statement is requested and the
        // adapter stays on its placeholder row.
        viewModel.maxEndDate?.let { maxEndDate ->
            val minStartDate = FinanceUtils.getEarliestStartDate(maxEndDate, viewModel.rangeType, startDate = viewModel.minStartDate)
            minStartDate?.let {
                // Publishing the range lets the selectedDates observer pass it to the presenter.
                // postValue delivers it later on the main thread, so getStatement also receives
                // the dates directly.
                viewModel.selectedDates.postValue(Pair(it, maxEndDate))
                // Puts the single placeholder row in the list and shows the progress bar until
                // statementInformation delivers items.
                setBalanceLoading(true)
                presenter?.getStatement(it, maxEndDate)
            }
        }

            //Analytics
            activity?.let {
                val analytics = AnalyticsEventLogger(it)
                analytics.logPageView(AnalyticEventCategory("account", "finance", "statement"), "childview")
            }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun addDataObservers() {
        // Range changes posted here, including those from onActivityCreated, updateSelectedDates
        // and updateFinancialBalance, are forwarded to the presenter.
        viewModel.selectedDates.observe(
            viewLifecycleOwner,
        ) { financeDateRange ->
            presenter?.updateSelectedDates(financeDateRange?.first, financeDateRange?.second)
        }
        // A new statement ends the loading state. The subsidy flag is set before setLineItems is
        // called, so it is in place when the presenter processes these items.
        viewModel.statementInformation.observe(
            viewLifecycleOwner,
        ) { statement ->
            LanguageUtilities.safeLet(activity, statement) { context, financeStatement ->
                setBalanceLoading(false)
                presenter?.setSubsidyEnabled(viewModel.isCCSEnabled())
                presenter?.setLineItems(financeStatement.items, context)            }
            }
        }

    /**
     * Weekly ranges use two calendar-style selectors for start and end; monthly ranges hide them
     * and use a single spinner-style month selector.
     */
    override fun setDateSelectionType(type: EnumStatementRangeType) {
        when (type) {
            EnumStatementRangeType.Weekly -> {
                binding.clDateSelectionContainer.root.visibility = View.VISIBLE
                binding.clDateSelectionContainer.dsvStart.setSelectionType(DateSelectionType.Calendar)
                binding.clDateSelectionContainer.dsvEnd.setSelectionType(DateSelectionType.Calendar)
                binding.clMonthSelectionContainer.root.visibility = View.GONE
            }
            EnumStatementRangeType.Monthly -> {
                binding.clDateSelectionContainer.root.visibility = View.GONE
                binding.clMonthSelectionContainer.root.visibility = View.VISIBLE
                binding.clMonthSelectionContainer.dsvMonth.setSelectionType(DateSelectionType.Spinner)
            }
        }
    }

    /**
     * Opens the material date picker limited to minMaxDates, with only selectableDates enabled and
     * highlightedDates marked. It reports the chosen day to the callback as a yyyy-MM-dd string.
     */
    private fun showDatePicker(
        title: String,
        minMaxDates: Pair<Calendar, Calendar>,
        selectableDates: List<Calendar>,
        highlightedDates: List<Calendar>,
        selectedDate: Calendar,
        callback: (String) -> Unit
    ) {
        activity?.let { context ->
            context.supportFragmentManager?.let { fragmentManager ->
                val datePickerDialog =
                    DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
                        val dateString =
                            "${year}-${(monthOfYear + 1).toString().padStart(2, '0')}-${dayOfMonth
                                .toString().padStart(2, '0')}"
                        callback(dateString)
                    }, selectedDate)

                datePickerDialog.apply {
                    setTitle(title)
                    setMinDate(minMaxDates.first)
                    setMaxDate(minMaxDates.second)
                    setSelectableDays(selectableDates.toTypedArray())
                    setHighlightedDays(highlightedDates.toTypedArray())
                }
                datePickerDialog.show(fragmentManager, "DatePickerDialog")
            }
        }
    }

    /**
     * Update view with the fetched statement
     */
    override fun updateFinancialBalance(statement: FinanceStatement) {
        // Posted for the statementInformation observer, which turns the statement into list rows.
        viewModel.statementInformation.postValue(statement)
        // Update the start/end range to the value returned from the endpoint
        viewModel.service?.timezone?.let {
            // Converts the returned from and to values from the UTC timestamp pattern to plain
            // dates in the service's time zone, so a timestamp near midnight UTC can fall on a
            // different day. When the service or its time zone is unset, this is skipped and the
            // selected range stays unchanged.
            val updatedRange = DateUtilities.convertDateRangeToAnotherFormat(
                statement.from,
                statement.to,
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd",
                TimeZone.getTimeZone("UTC"),
                TimeZone.getTimeZone(it)
            )
            viewModel.selectedDates.postValue(updatedRange)
        }
    }

    /**
     * Posted, so the change is asynchronous; the selectedDates observer then passes the pair back
     * to the presenter.
     */
    override fun updateSelectedDates(startDate: String?, endDate: String?) {
        viewModel.selectedDates.postValue(Pair(startDate, endDate))
    }

    /**
     * Loading true replaces the list with the placeholder row. Loading false only hides the
     * progress bar; the rows change again only when updateRecyclerView supplies items.
     */
    override fun setBalanceLoading(isLoading: Boolean) {
        if (isLoading) {
            adapter?.addEmptyItemForLoadingView()
        }

        binding.pbLoadingBalance.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun updateRecyclerView(items: List<StatementItem>) {
        adapter?.setItems(items)
    }

    /**
     * Builds the listener attached to a line item. Each tap shows the message in a dialog whose OK
     * button only dismisses it, and nothing happens once the fragment has no activity.
     */
    override fun onClickLineItem(message: String): View.OnClickListener {
        return View.OnClickListener {
            activity?.let { activity ->
                AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.button_ok
                    ) { _, _ -> //dismiss dialog
                    }
                    .show()
            }
        }
    }

    /**
     * Fills the month spinner and preselects the month of the presenter's start date, formatted as
     * MMM yyyy to match the entries. With no start date, the last available month is chosen; an
     * empty list makes last() throw.
     */
    override fun updateMonthSpinner(availableMonths: List<String>) {
        binding.clMonthSelectionContainer.dsvMonth.setAvailableDates(availableMonths)

        // Getting the users selected start date and format it to month year
        val currentStartDate = presenter?.startDate?.let {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                it,
                "yyyy-MM-dd",
                "MMM yyyy"
            )
        } ?: availableMonths.last()

        binding.clMonthSelectionContainer.dsvMonth.setSelectedDate(currentStartDate)
        binding.clMonthSelectionContainer.dsvMonth.setOnDateSelectedListener(object :
            IDateSelectionView.OnDateSelectedListener {
            override fun onDateSelected(date: String) {
                // The presenter turns the chosen month into its first and last day.
                val newStartDate = presenter?.getStartOfMonth(date)
                val newEndDate = presenter?.getEndOfMonth(date)
                //Check that the new start and end dates are not the same as the current ones.
               if (presenter?.startDate!=newStartDate && presenter?.endDate!=newEndDate) {
                        presenter?.updateSelectedDates(newStartDate, newEndDate)
                        requestNewBalanceStatement()
                   }
            }
        })
    }

    /**
     * Shows the placeholder row and progress bar before asking the presenter to reload.
     */
    private fun requestNewBalanceStatement() {
        //Show the user a loading icon then request a new statement
        setBalanceLoading(true)

        presenter?.reloadBalance()
    }

    /**
     * Configures the start selector from the presenter state at the time of the call. The shown
     * text, picker limits, enabled days and highlighted range are captured now, and the picker
     * keeps using them until this method runs again.
     */
    override fun updateStartDateView(callback: (String) -> Unit) {
        val presenter = this.presenter ?: return
        val currentStartDate = presenter.startDate?.let {
            val dateOutputFormat =
                presenter.getDateOutputFormat(it, presenter.endDate)
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                it,
                "yyyy-MM-dd",
                dateOutputFormat!!
            )
        }

        if (currentStartDate != null) {
            binding.clDateSelectionContainer.dsvStart.setSelectedDate(currentStartDate)
        }

        binding.clDateSelectionContainer.dsvStart.setOnDateSelectedListener(object :
            IDateSelectionView.OnDateSelectedListener {
            override fun onDateSelected(date: String) {
                // A date chosen through the selector is stored as the start of its month; dates
                // picked in the dialog go to the callback instead.
                presenter.startDate = presenter.getStartOfMonth(date)
            }
        })

        val selectedStartCalendar = presenter.startDate?.let {
            presenter.dateAsCalendar(
                it
            )
        }
        // minMaxDates must hold both bounds; a null in either throws here.
        val minDateAsCalendar = presenter.dateAsCalendar(presenter.minMaxDates.first!!)
        val maxDateAsCalendar = presenter.dateAsCalendar(presenter.minMaxDates.second!!)
        // Every day between the bounds is selectable as a start date; the last argument is 1 here
        // and 7 for end dates.
        val selectableDates = DateUtilities.datesBetween(
            presenter.minMaxDates.first!!,
            presenter.minMaxDates.second!!,
            1
        )
        // The current range is highlighted only when both start and end are set; otherwise the
        // picker gets an empty list.
        val highlightedDates: List<Calendar>? =
            presenter.startDate?.let { start ->
                presenter.endDate?.let { end ->
                    DateUtilities.datesBetween(
                        start,
                        end
                    )
                }
            }

        binding.clDateSelectionContainer.dsvStart.setOnDateClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val pickerTitle = resources.getString(R.string.select_start_date)
                // Without a selected start, the picker opens on today's date.
                showDatePicker(
                    pickerTitle, Pair(minDateAsCalendar, maxDateAsCalendar),
                    selectableDates,
                    highlightedDates ?: emptyList(),
                    selectedStartCalendar
                        ?: Calendar.getInstance(),
                    callback
                )
            }
        })
    }

    /**
     * Does nothing unless the presenter has a latest end date. Like the start view, it captures
     * limits and date lists at call time. When showCalendar is true, it also opens the picker at
     * once.
     */
    override fun updateEndDateView(showCalendar: Boolean, callback: (String) -> Unit) {
        val presenter = this.presenter ?: return

        presenter.getLatestEndDate()?.let { latestEndDate ->
            LanguageUtilities.safeLet(presenter.startDate, presenter.endDate) { selectedStartDate, selectedEndDate ->
                val dateOutputFormat =
                    presenter.getDateOutputFormat(selectedStartDate, selectedEndDate)
                // The end date is shown in the format the presenter picks for this range; with a
                // missing start or end, the selector text is cleared.
                val selectedEndDateFormatted =
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        selectedEndDate,
                        "yyyy-MM-dd",
                        dateOutputFormat!!
                    )
                binding.clDateSelectionContainer.dsvEnd.setSelectedDate(selectedEndDateFormatted)
            } ?: binding.clDateSelectionContainer.dsvEnd.setSelectedDate("")

            binding.clDateSelectionContainer.dsvEnd.setOnDateSelectedListener(object : IDateSelectionView.OnDateSelectedListener{
                override fun onDateSelected(date: String) {
                    // Stored as given, unlike the start selector, which converts to the month
                    // start.
                    presenter.endDate = date
                }
            })

            val selectedStartCalendar = presenter.startDate?.let { presenter.dateAsCalendar(it) }
            // The earliest allowed end is the selected start, or the overall minimum when no start
            // is chosen.
            val startCalendar =
                selectedStartCalendar ?: presenter.dateAsCalendar(presenter.minMaxDates.first!!)
            val endCalendar = presenter.dateAsCalendar(latestEndDate)
            // Candidate end days come from datesBetween with 7 as the last argument. They run from
            // the selected start, or the overall minimum, to the latest end date.
            val selectableDates = presenter.startDate?.let {
                DateUtilities.datesBetween(
                    it,
                    latestEndDate,
                    7
                )
            }
                ?: DateUtilities.datesBetween(
                    presenter.minMaxDates.first!!,
                    latestEndDate,
                    7
                )

            //weekly range
            val highlightedDates = presenter.startDate?.let { start ->
                presenter.endDate?.let { end ->
                    DateUtilities.datesBetween(start, end)
                }
            }

            binding.clDateSelectionContainer.dsvEnd.setOnDateClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val pickerTitle = resources.getString(R.string.select_end_date)
                    // The picker always opens on the latest end date, not on the currently
                    // selected end.
                    showDatePicker(
                        pickerTitle, Pair(startCalendar, endCalendar), selectableDates,
                        highlightedDates ?: emptyList(), presenter.dateAsCalendar(latestEndDate), callback
                    )
                }
            })

            if (showCalendar) {
                val pickerTitle = resources.getString(R.string.select_end_date)
                showDatePicker(
                    pickerTitle, Pair(startCalendar, endCalendar), selectableDates,
                    highlightedDates ?: emptyList(), presenter.dateAsCalendar(latestEndDate), callback
                )
            }
        }
    }

    /**
     * Runs 1000 ms later through the view lifecycle scope. It re-enables the download icon and
     * opens the file in an external viewer.
     */
    override fun viewFinancialStatement(file: File) {
            viewLifecycleOwner.lifecycleScope.postDelayed({
                binding.ivDownloadStatementIcon.setEnabled(true)
                activity?.let {
                    try {
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_VIEW)

                        // From Android N on, the file goes out as a content URI from this app's
                        // FileProvider, with authority packageName.provider and read access
                        // granted to the receiver. Older versions pass a file URI typed as PDF.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val uriForFile = FileProvider.getUriForFile(
                                it,
                                it.applicationContext.packageName + ".provider",
                                file
                            )
                            intent.data = uriForFile
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/pdf")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        safeToast(R.string.error_no_pdf_app_installed)
                    }
                }
            }, 1000)
    }

    /**
     * The icon is re-enabled so the user can retry after a failed download.
     */
    override fun showStatementDownloadError() {
        context?.let {
            Toast.makeText(
                it,
                it.getString(R.string.download_failed),
                Toast.LENGTH_LONG
            ).show()
        }
        binding.ivDownloadStatementIcon.setEnabled(true)
    }

    override fun showPermissionDeniedErrorMessage() {
        val warning = getString(R.string.no_write_permission)
        safeToast(warning)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

            // Compared with the literal 5553, the value of REQUEST_CODE_WRITE_EXTERNAL_STORAGE;
            // only the first permission and its result are checked.
            if (requestCode == 5553) {
                // The result arrays are empty when the request was interrupted
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions.getOrNull(0) &&
                    grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
                ) {
                    //reattempt download
                    activity?.let {
                        presenter?.downloadFinancialStatement(it)
                    }
                } else {
                    showPermissionDeniedErrorMessage()
            }
        }
    }

    /**
     * Disables the download icon and switches the message pill to the red sad-face error; nothing
     * changes when the fragment has no context.
     */
    override fun showError() {
        context?.let {
            binding.ivDownloadStatementIcon.setEnabled(false)
            val color = ContextCompat.getColor(it, R.color.color_mars_red_3)
            val message = resources.getString(R.string.finance_balance_error_message)
            val drawable = DrawableCompat.wrap(
                resources.getDrawable(
                    R.drawable.ic_sad_face, it.getTheme()
                )
            ).mutate()
            binding.pvStatement.update(drawable, color, message, null)
        }
    }

    override fun showDisclaimer(isStatementAvailable: Boolean) {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.color_earth_green_4)
            // The disclaimer text depends on whether a statement file is available.
            val message: String = if(isStatementAvailable)
                resources.getString(R.string.finance_statement_msg)
            else
                resources.getString(R.string.finance_statement_msg_no_url)

            val drawable = DrawableCompat.wrap(
                resources.getDrawable(R.drawable.ic_happy_msg, it.getTheme())
            ).mutate()
            binding.pvStatement.update(drawable, color, message, null)
        }
    }

    /**
     * The icon stays disabled until viewFinancialStatement or showStatementDownloadError
     * re-enables it.
     */
    override fun showProgress() {
        binding.ivDownloadStatementIcon.setEnabled(false)
        context?.let {
            Toast.makeText(
                it,
                it.getString(R.string.finance_statement_downloading),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Uses the fragment's own requestPermissions, so the result arrives in this fragment's
     * onRequestPermissionsResult.
     */
    override fun requestWritePermissions(permissions: Array<String>, resultKey: Int) {
        requestPermissions(permissions, resultKey)
    }

    override fun setDownloadButtonState(isVisible: Boolean) {
        binding.ivDownloadStatementIcon.setVisibility(isVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter and the binding are released together; any view method that reads binding
        // after this point throws.
        presenter?.detachView()
        _binding = null
    }

}
