/*
 * Drives the finance flows through the real screens under Robolectric: the Finance tab's
 * per-service summary, one service's dashboard, its account summary tabs, Pay now through the
 * gateway web page, direct debit setup and the statement download. Tests build on shared
 * navigators: financeTab logs in and opens the tab, dashboard taps one service's row, and
 * amountSheet taps Pay now and waits for the bottom sheet. payNow fills and sends that sheet and
 * expects a PayNowActivity. pageReturns feeds a result address into that page's WebViewClient,
 * then hands the page's result code back to the finance screen by hand with receiveResult.
 */
package com.ralvinia.home.features.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvinia.home.R
import com.ralvinia.home.features.account.finance.FinanceActivity
import com.ralvinia.home.features.account.finance.payment.PayNowActivity
import com.ralvinia.home.features.account.finance.payment.SetupPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Finance tab, dashboard, account summary, pay now, direct debit, statement. */
class FinanceJobsTest : JobScreens() {

    @Test
    fun financeTabSummarisesEachService() {
        val home = financeTab()
        val list = shown<View>(home, R.id.rvFinanceSummary)
        // The list fills asynchronously, so the test waits for both service names; containsAll
        // ignores their order.
        waitUntil { texts(list).containsAll(listOf("Sunny Hill Early Learning", "Riverside Kids Centre")) }
        // Read only after the names appear, so the banner is checked once the summary has loaded
        // rather than before the fetch begins.
        assertFalse(home.findViewById<View>(R.id.rubvSummaryFetchFailed).isShown)
    }

    @Test
    fun dashboardShowsTheBalanceAndTheOptions() {
        val dashboard = dashboard()
        val options = shown<View>(dashboard, R.id.llFinanceAdditionalContainer)
        // Option rows are matched by prefix because other taps in this class show the label
        // followed by a space.
        waitUntil { texts(options).any { it.startsWith(dashboard.getString(R.string.finance_show_statement)) } }
        assertEquals("Sunny Hill Early Learning", dashboard.findViewById<TextView>(R.id.tvServiceName).text.toString())
        assertEquals("$78.00", dashboard.findViewById<TextView>(R.id.tvAmount).text.toString())
    }

    @Test
    fun accountSummaryListsTheTransactions() {
        val dashboard = dashboard()
        // The option is tapped by its label plus one trailing space, the exact text the option row
        // is expected to show.
        tap(shown(dashboard, R.id.llFinanceAdditionalContainer), dashboard.getString(R.string.account_summary_title) + " ")
        val list = shown<View>(dashboard, R.id.rvTransactionList)
        waitUntil { texts(list).containsAll(listOf("Full day - Mia", "Direct debit")) }
        // the statement week holds no pending payments; the scheduled direct debit is listed ahead of its day
        tap(dashboard.findViewById(R.id.tabsAccountSummary), dashboard.getString(R.string.account_summary_tab_pending))
        // An empty Pending tab shows its empty-state title in evAccountSummary instead of rows.
        waitUntil { texts(dashboard.findViewById(R.id.evAccountSummary)).contains(dashboard.getString(R.string.account_summary_empty_state_pending_title)) }
        // The same list view is reused at the Scheduled tab, so it must be hidden here and shown
        // again there.
        assertFalse(list.isShown)
        tap(dashboard.findViewById(R.id.tabsAccountSummary), dashboard.getString(R.string.account_summary_tab_scheduled))
        waitUntil { texts(list).contains("Scheduled direct debit") }
    }

    @Test
    fun payNowOpensTheGatewayPageAndCelebratesAnAuthorisedPayment() {
        val (finance, page) = payNow("37.85")
        // The URL is the assertion message, so a failure prints the address that was loaded; the
        // amount appears as it was typed.
        assertTrue(web(page).lastLoadedUrl, web(page).lastLoadedUrl.endsWith("/paynow/ralvinia-101?amount=37.85"))
        // The last entry in the kept payNowRequests is the request this test has just sent.
        val request = kept("payNowRequests").let { it.getJSONObject(it.length() - 1) }
        assertEquals("ralvinia-101", request.getString("serviceFkey"))
        // A delta of 0.0 works because 37.85 is parsed from the same decimal text on both sides.
        assertEquals(37.85, request.getDouble("amount"), 0.0)
        // The result code is compared as a raw number: -5000 for "Authorised", against -5002 for
        // the declined case below.
        assertEquals(-5000, pageReturns(finance, page, "Authorised"))
        assertTrue(finance.findViewById<View>(R.id.flResponseAnimation).isShown)
    }

    // The gateway declines the card
    @Test
    fun aDeclinedPaymentTellsWhy() {
        val (finance, page) = payNow("50")
        // The "+" signs stand for spaces, as they do in a query string, because pageReturns puts
        // the response code into the URL unencoded.
        assertEquals(-5002, pageReturns(finance, page, "Declined+Insufficient+Funds"))
        // The error dialog appears only after the finance screen has processed the returned
        // result, so its message is polled.
        waitUntil { dialogMessage() == finance.getString(R.string.pay_now_error_message_insufficient_funds) }
    }

    // Amounts above the limit are refused before anything is sent
    @Test
    fun anAmountAboveTheLimitIsRefused() {
        val finance = amountSheet()
        // 2000.01 is one cent above the $2,000 maximum named in the expected message.
        sheet().findViewById<TextView>(R.id.tiAmountEntered)!!.text = "2000.01"
        tap(sheet().findViewById<View>(R.id.sendBtn)!!)
        waitUntil { dialogMessage() == "The amount is above the maximum of $2,000" }
        // No intent started by the finance screen means no payment page was opened for the refused
        // amount.
        assertEquals(null, startedBy(finance))
    }

    // The phone turns while the Pay now sheet is open
    @Test
    fun turningThePhoneClosesThePayNowSheet() {
        val finance = amountSheet()
        turn(finance)
        // sheet() reads the latest dialog, which is still the Pay now sheet because turning opened
        // no other dialog.
        assertFalse(sheet().isShowing)
    }

    @Test
    fun directDebitSetUpOpensTheGatewayPage() {
        val dashboard = dashboard()
        tap(shown(dashboard, R.id.llFinanceAdditionalContainer), dashboard.getString(R.string.finance_set_up_direct_debit) + " ")
        val page = next(dashboard)
        assertTrue(page is SetupPaymentActivity)
        val view = shown<WebView>(page, R.id.wvContentView)
        assertTrue(shadowOf(view).lastLoadedUrl, shadowOf(view).lastLoadedUrl.endsWith("/paynow/setup/ralvinia-101"))
        // The Done button stays hidden until the page reaches its finish address.
        assertFalse(page.findViewById<View>(R.id.tbDone).isShown)
        // the gateway's page goes on to its finish address once the debit is set up
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://gateway.app.example/paynow/account_detail_x_pay")
        // Done is found by its visible text anywhere in the window.
        tap(page.window.decorView, page.getString(R.string.finance_set_up_done))
        // Tapping Done finishes the setup screen.
        assertTrue(page.isFinishing)
    }

    @Test
    fun statementShowsTheBalanceAndOpensTheDownloadedPdf() {
        val dashboard = dashboard()
        tap(shown(dashboard, R.id.llFinanceAdditionalContainer), dashboard.getString(R.string.finance_show_statement) + " ")
        val lines = shown<View>(dashboard, R.id.rvStatement)
        waitUntil { texts(lines).contains(dashboard.getString(R.string.finance_amount_due_item)) }
        // Statement rows alternate label and value, so even indexes are labels: for texts [Opening
        // balance…, $x, Fees, $y, …] this keeps Opening balance…, Fees and so on.
        val labels = texts(lines).filterIndexed { i, _ -> i % 2 == 0 }
        // Only the start of the opening balance label is fixed, so it is checked by prefix and the
        // full list is printed on failure.
        assertTrue(labels.toString(), labels.first().startsWith("Opening balance "))
        // Dropping the opening balance leaves the three fixed labels in order.
        assertEquals(listOf("Fees", "Child Care Subsidy", "Amount due"), labels.drop(1))
        tap(shown<View>(dashboard, R.id.ivDownloadStatementIcon))
        // Each check advances the main looper by one second of virtual time, so delayed work for
        // the download can run, until a VIEW intent has been started.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); startedBy(dashboard)?.action == Intent.ACTION_VIEW }
        val pdf = startedBy(dashboard)!!
        // The PDF is handed over as a content URI from the app's FileProvider authority rather
        // than as a file path.
        assertEquals("content", pdf.data!!.scheme)
        assertEquals("com.ralvinia.home.provider", pdf.data!!.authority)
    }

    private fun amountSheet(): Activity {
        val home = financeTab()
        // The Pay now label is formatted with the "$" currency symbol, as the summary row shows
        // it.
        tap(shown(home, R.id.rvFinanceSummary), home.getString(R.string.finance_pay_now_with_currency, "$"))
        val finance = next(home)
        // A safe cast, because the latest dialog may be null or of another type until the sheet
        // opens.
        waitUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        return finance
    }

    /**
     * An unchecked cast: it throws if the latest dialog is not a bottom sheet.
     */
    private fun sheet() = ShadowDialog.getLatestDialog() as BottomSheetDialog

    /** Sends [amount] from the Pay now sheet; returns the finance screen and the payment screen the app opened. */
    private fun payNow(amount: String): Pair<Activity, Activity> {
        val finance = amountSheet()
        sheet().findViewById<TextView>(R.id.tiAmountEntered)!!.text = amount
        tap(sheet().findViewById<View>(R.id.sendBtn)!!)
        // The payment page is the next screen started by the finance screen, not by the home
        // screen.
        val page = next(finance)
        assertTrue(page is PayNowActivity)
        return finance to page
    }

    /**
     * Waits until the payment page's WebView is shown and returns its shadow, for reading the last
     * loaded URL.
     */
    private fun web(page: Activity) = shadowOf(shown<WebView>(page, R.id.wvContentView))

    /** The payment page goes on to its result address, as the gateway's page does; the screen's result goes back to [finance]. */
    private fun pageReturns(finance: Activity, page: Activity, responseCode: String): Int {
        val view = shown<WebView>(page, R.id.wvContentView)
        // The gateway host is a fixed test address; only the responseCode query parameter varies
        // between tests.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://gateway.app.example/paynow/result?responseCode=$responseCode&ref=1")
        assertTrue(page.isFinishing)
        // Robolectric's shadow records the code the page set before finishing.
        val result = shadowOf(page).resultCode
        // The result is delivered to the finance screen with the page's own intent as the request,
        // as the framework would on return.
        shadowOf(finance).receiveResult(page.intent, result, null)
        return result
    }

    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun financeTab(): Activity {
        val home = login()
        tap(shown<View>(home, R.id.menuItemFinance))
        return home
    }

    private fun dashboard(): Activity {
        val home = financeTab()
        // Sunny Hill Early Learning's row opens the dashboard whose name and $78.00 balance are
        // checked above.
        tap(shown(home, R.id.rvFinanceSummary), "Sunny Hill Early Learning")
        val dashboard = next(home)
        assertTrue(dashboard is FinanceActivity)
        return dashboard
    }
}
