/*
 * Binds the transactions of one account summary tab, shown in reverse of the order they are given.
 * Each row shows the description, display amount and an optional supported status. The date label
 * appears only on the first row of each run of equal local dates, and the separator is hidden on
 * the last row of a run. The summary type picks the coloring: past transactions are green or
 * orange by amount against NO_OWING_AMOUNT, and other tabs use a neutral color. setIcon picks the
 * icon by transaction group.
 */
package com.ralvinia.home.features.account.finance.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.account.finance.SupportedTransactionStatuses
import com.ralvinia.home.model.mapper.FinancialMapper.getLocalDate
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import model.financial.EnumTransactionGroup
import model.financial.TransactionModel

class AccountSummaryAdapter : RecyclerView.Adapter<AccountSummaryAdapter.ViewHolder>() {

    /**
     * Held reversed; the date grouping helpers index neighbours in this list, so they compare rows
     * in displayed order.
     */
    private var summaryItems: List<TransactionModel> = emptyList()
    private var summaryType: EnumAccountSummaryType = EnumAccountSummaryType.TRANSACTION

    fun setSummaryItems(summaryItems: List<TransactionModel>, summaryType: EnumAccountSummaryType) {
        // asReversed returns a reversed view backed by the given list rather than a copy, so A, B,
        // C is shown as C, B, A.
        this.summaryItems = summaryItems.asReversed()
        this.summaryType = summaryType
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_summary, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = summaryItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = summaryItems[position]
        val context = holder.itemView.context

        // Date label visibility: with local dates d1, d1, d2, the label shows at positions 0 and 2
        // and is hidden at 1.
        setVisibility(
            holder.tvDate,
            isPreviousItemInSameDate(position, item)
        )
        // Separator for the same dates: shown at 0 because the next row shares d1, hidden at 1
        // because the next row has d2, and shown at 2 as the last row.
        setVisibility(
            holder.viewSeparator,
            isNextItemInSameDate(position, item)
        )

        holder.tvDate.text = getTransactionDateForUI(item.getLocalDate())
        holder.tvDescription.text = item.transactionDescription
        holder.tvAmount.text = item.displayAmount

        // The status label shows only when the status text maps to a supported status; every other
        // path hides it, which also clears it on recycled rows.
        item.status?.let { transactionStatus ->
            SupportedTransactionStatuses.getTransactionStatusByMessage(transactionStatus)
                ?.let {
                    setVisibility(holder.tvStatus, true)
                    holder.tvStatus.text = it.message
                } ?: setVisibility(holder.tvStatus, false)
        } ?: setVisibility(holder.tvStatus, false)
        if (summaryType == EnumAccountSummaryType.TRANSACTION) {
            // For past transactions, an amount of 0 or less counts as not owing and is shown
            // green; anything above 0 is orange.
            if (item.numericalAmount <= NO_OWING_AMOUNT) {
                holder.tvAmount.setTextColor(
                    ContextCompat.getColor(context, R.color.account_summary_amount_green)
                )
                holder.ivIcon.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_account_summary_icon_background_green
                    )
            } else {
                holder.tvAmount.setTextColor(
                    ContextCompat.getColor(context, R.color.account_summary_amount_orange)
                )
                holder.ivIcon.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_account_summary_icon_background_orange
                    )
            }
        } else {
            holder.tvAmount.setTextColor(
                ContextCompat.getColor(context, R.color.account_summary_neutral)
            )
            holder.ivIcon.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_account_summary_icon_background_white
                )
        }

        setIcon(item, holder, context)
    }

    /**
     * Today's date is shown as the literal Today; other dates appear as abbreviated weekday, day
     * and short month.
     */
    private fun getTransactionDateForUI(date: String): String =
        if (DateUtilities.isDateToday(date, "yyyy-MM-dd")) {
            "Today"
        } else {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                date, "yyyy-MM-dd",
                "EEE, d MMM"
            )
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextLabel = itemView.findViewById(R.id.tvItemAccountSummaryDate)
        val ivIcon: ImageView = itemView.findViewById(R.id.ivItemAccountSummaryIcon)
        val tvDescription: TextLabel = itemView.findViewById(R.id.tvItemAccountSummaryDesc)
        val tvAmount: TextLabel = itemView.findViewById(R.id.tvItemAccountSummaryAmount)
        val viewSeparator: View = itemView.findViewById(R.id.sp1)
        val tvStatus: TextLabel = itemView.findViewById(R.id.tvItemAccountSummaryStatus)
    }

    /**
     * True for the last row or when the next row has the same local date; controls the separator.
     */
    private fun isNextItemInSameDate(
        position: Int,
        record: TransactionModel
    ): Boolean = (position == summaryItems.size - 1) ||
            ((record.getLocalDate() == summaryItems[position + 1].getLocalDate()))

    /**
     * True for the first row or when the previous row has a different local date; controls the
     * date label so it shows once per run.
     */
    private fun isPreviousItemInSameDate(
        position: Int,
        record: TransactionModel
    ): Boolean = (position == 0) ||
            ((record.getLocalDate() != summaryItems[position - 1].getLocalDate()))

    private fun setIcon(
        record: TransactionModel,
        holder: ViewHolder,
        context: Context
    ) {
        // Any group without a case here falls back to the generic other icon.
        val icon =
            when (record.transactionGroup) {
                EnumTransactionGroup.RALVINIA_FEE -> {
                    R.drawable.ic_account_summary_ralvinia_fee
                }

                EnumTransactionGroup.GOV_REBATE -> {
                    R.drawable.ic_account_summary_subsidy
                }

                EnumTransactionGroup.DISCOUNT -> {
                    R.drawable.ic_account_summary_discount
                }

                EnumTransactionGroup.PAYMENT_PAYNOW -> {
                    R.drawable.ic_account_summary_payment_paynow
                }

                EnumTransactionGroup.PAYMENT -> {
                    R.drawable.ic_account_summary_payment
                }

                EnumTransactionGroup.DAILY_FEE -> {
                    R.drawable.ic_account_summary_daily_fee
                }

                EnumTransactionGroup.MISC_FEE -> {
                    R.drawable.ic_account_summary_misc_fee
                }

                // Cash payments share the general payment icon.
                EnumTransactionGroup.CASH_PAYMENT -> {
                    R.drawable.ic_account_summary_payment
                }

                EnumTransactionGroup.MANUAL_REFUND -> {
                    R.drawable.ic_account_summary_manual_refund
                }

                EnumTransactionGroup.BALANCE_ADJUSTMENT -> {
                    // Balance adjustments use the credit icon at or below NO_OWING_AMOUNT and the
                    // debit icon above it, the same threshold the amount color uses.
                    if (record.numericalAmount <= NO_OWING_AMOUNT) {
                        R.drawable.ic_account_summary_balanace_adjustment_credit
                    } else {
                        R.drawable.ic_account_summary_balanace_adjustment_debit
                    }
                }

                else -> R.drawable.ic_account_summary_other
            }
        holder.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                icon
            )
        )
    }
}
