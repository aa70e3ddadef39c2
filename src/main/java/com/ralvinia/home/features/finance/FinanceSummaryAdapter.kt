/*
 * Shows one row per finance summary in a RecyclerView, each with the service image or initial, a
 * coloured amount and a balance label. Callers replace the whole financeSummaries list, which
 * redraws every row. onBindViewHolder hands each item to its ViewHolder, which fills the bound
 * layout and sets the colour and label from the finance status. Taps on a row or its pay button
 * look up the item at the holder's current adapter position and pass its serviceFKey to the
 * matching callback given to the constructor.
 */
package com.ralvinia.home.features.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.ItemFinanceServiceSummaryBinding
import com.ralvinia.home.model.classes.account.finance.FinanceStatus
import com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel
import java.util.Locale

class FinanceSummaryAdapter(
    private val onItemClicked: (String?) -> Unit,
    private val onPayNowClick: (String?) -> Unit
) : RecyclerView.Adapter<FinanceSummaryAdapter.ViewHolder>() {

    var financeSummaries: List<FinancialDashboardSummaryModel> = emptyList()
        set(value) {
            field = value
            // Every assignment refreshes all rows, even when the same list is assigned again,
            // because no per-item changes are computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFinanceServiceSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets lambdas that forward to the adapter's callbacks, so row taps and button
        // taps reach the constructor's handlers.
        return ViewHolder(binding,
            onItemClicked = { serviceId ->
                onItemClicked(serviceId)
            },
            onPayNowClick = { serviceId ->
                onPayNowClick(serviceId)
            })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val financialDashboardSummaryModel = financeSummaries[position]
        holder.bind(financialDashboardSummaryModel)
    }

    override fun getItemCount(): Int {
        return financeSummaries.size
    }

    inner class ViewHolder(
        private val binding: ItemFinanceServiceSummaryBinding,
        private val onItemClicked: (String?) -> Unit,
        private val onPayNowClick: (String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The item is read at tap time rather than captured in bind. While the holder is
                // unbound, bindingAdapterPosition is NO_POSITION (-1), so getOrNull yields null
                // and the tap is ignored.
                financeSummaries.getOrNull(bindingAdapterPosition)?.let { onItemClicked(it.serviceFKey) }
            }

            binding.btnPayNow.setOnClickListener {
                financeSummaries.getOrNull(bindingAdapterPosition)?.let { onPayNowClick(it.serviceFKey) }
            }
        }

        fun bind(financeSummaryModel: FinancialDashboardSummaryModel) {
            val context = binding.root.context
            binding.financeSummaryModel = financeSummaryModel

            GlideImageUtilities.loadProfileImage(
                context = context,
                imageView = binding.ivServiceProfileImage,
                userImageUrl = financeSummaryModel.serviceImageUrl,
                userInitials = financeSummaryModel.serviceName?.firstOrNull()?.toString().orEmpty()
                    .replaceFirstChar { it.titlecase(Locale.getDefault()) }
            )

            updateAmountStatus(context, financeSummaryModel.financeStatus)
        }

        /**
         * Statuses other than the three listed leave both views as an earlier bind set them.
         */
        private fun updateAmountStatus(context: Context, status: FinanceStatus) {
            when (status) {
                FinanceStatus.IN_CREDIT -> {
                    binding.tvAmount.setTextColor(
                        context.resources.getColor(R.color.color_earth_green_4)
                    )
                    binding.tvBalanceStatus.text = context.getText(R.string.finance_item_credit_title)
                }

                FinanceStatus.OWING -> {
                    binding.tvAmount.setTextColor(
                        context.resources.getColor(R.color.color_cosmic_shade_0)
                    )
                    binding.tvBalanceStatus.text = context.getText(R.string.finance_item_owing_title)
                }

                FinanceStatus.NEUTRAL -> {
                    binding.tvAmount.setTextColor(
                        context.resources.getColor(R.color.color_cosmic_shade_0)
                    )
                    binding.tvBalanceStatus.text = context.getText(R.string.finance_item_owing_title)
                }
                else -> {}
            }
        }
    }
}
