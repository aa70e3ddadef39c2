/*
 * Shows one row per ChildFinance in a RecyclerView, using the layout item_finance_child for every
 * row. The view type comes from whether a row's subsidy is SubsidyAU, and both holder classes
 * share the same view lookups because UKSubsidyHolder extends AusSubsidyHolder. Rows are filled in
 * only when the subsidy casts to SubsidyAU. Such a row can show the child's name, the subsidy
 * label and value, an error pill and a link to the child's agreement. setItems swaps the whole
 * list and redraws it. A click on an agreement link goes to the listener set through setListener,
 * which is read at click time, so it may be registered before or after items arrive.
 */
package com.ralvinia.home.features.account.finance.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.model.classes.account.finance.ChildFinance
import com.ralvinia.home.model.classes.account.finance.SubsidyAU
import com.ralvinia.stardust.components.atoms.other.PillView
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class FinanceDashboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var childFinanceItems: List<ChildFinance> = listOf()
    private var listener: ItemClickListener? = null

    fun setItems(childFinanceItems: List<ChildFinance>) {
        this.childFinanceItems = childFinanceItems
        // Rebinds every visible row with no item diffing, so each call redraws the whole list.
        notifyDataSetChanged()
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Any subsidy that is not SubsidyAU, including null, yields the UK type.
        return if (childFinanceItems[position].subsidy !is SubsidyAU){
            ITEM_TYPE_SUBSIDY_UK
        } else {
            ITEM_TYPE_SUBSIDY_AUS
        }
    }

    /**
     * Both branches inflate the same layout; only the holder class differs, which keeps the two
     * view types in separate recycling pools.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_TYPE_SUBSIDY_AUS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_finance_child, parent, false)
                return AusSubsidyHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_finance_child, parent, false)
                return UKSubsidyHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = childFinanceItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AusSubsidyHolder -> bindAusSubsidyView(holder, position)
            is UKSubsidyHolder -> Unit
        }
    }

    private fun bindAusSubsidyView(holder: AusSubsidyHolder, position: Int) {
        val context = holder.itemView.context
        // For a subsidy that does not cast to SubsidyAU, binding stops here and the row stays as
        // inflated.
        val subsidy = childFinanceItems[position].subsidy as? SubsidyAU ?: return
        // When isEnabled is false the subsidy group is hidden and the name, pill and value are
        // left untouched.
        holder.setSubsidyVisibility(subsidy.isEnabled)
        if (subsidy.isEnabled) {
            holder.tvItemFinanceChildName.text = childFinanceItems[position].child.fullName
            // The pill appears only when value is null, carrying errorMessage and the sad icon; a
            // null value is then shown as an empty string.
            holder.pvItemFinanceChildMsg.visibility = if (subsidy.value == null) View.VISIBLE else View.GONE
            if (subsidy.value == null) {
                holder.pvItemFinanceChildMsg.tvPillTitle.text = subsidy.errorMessage
                holder.pvItemFinanceChildMsg.ivPillIcon.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_sad_msg))
            }
            holder.setSubsidyAndValue(subsidy.subsidyName, subsidy.value ?: "")
        }

        // The agreement section needs both flags: cwaEnabled true with isEnabled false still hides
        // it.
        holder.setCWAVisible(subsidy.cwaEnabled && subsidy.isEnabled)

        if (subsidy.cwaEnabled && subsidy.isEnabled) {
            holder.tvItemFinanceChildCWA.text = context.getString(R.string.finance_item_see_cwa, subsidy.agreementName)
            // The listener is attached only while the section is visible; a null listener makes
            // the click do nothing.
            holder.tvItemFinanceChildCWA.setOnClickListener {
                listener?.onViewCWAClicked(subsidy.agreementURL)
            }
        }
    }

    /**
     * Open so UKSubsidyHolder can reuse these lookups for the shared layout.
     */
    open inner class AusSubsidyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvItemFinanceChildName: TextLabel = itemView.findViewById(R.id.tvItemFinanceChildName)
        val pvItemFinanceChildMsg: PillView = itemView.findViewById(R.id.pvItemFinanceChildMsg)
        private val tvItemFinanceChildCCSLabel: KerningTextView = itemView.findViewById(R.id.tvItemFinanceChildCCSLabel)
        private val tvItemFinanceChildCCSValue: TextLabel = itemView.findViewById(R.id.tvItemFinanceChildCCSValue)
        val tvItemFinanceChildCWA: TextLabel = itemView.findViewById(R.id.tvItemFinanceChildCWA)
        private val llCwaContainer: LinearLayout = itemView.findViewById(R.id.llCWAContainer)

        fun setCWAVisible(isVisible: Boolean) {
            llCwaContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        fun setSubsidyAndValue(subsidyName: String, value: String) {
            tvItemFinanceChildCCSLabel.text = subsidyName
            tvItemFinanceChildCCSValue.text = value
        }

        fun setSubsidyVisibility(isVisible: Boolean) {
            // The group is looked up on every call, and a layout without it leaves visibility
            // unchanged.
            val groupCCS = itemView.findViewById<Group>(R.id.groupCCSData)
            groupCCS?.let {
                it.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    inner class UKSubsidyHolder(itemView: View) : AusSubsidyHolder(itemView)

    companion object {
       /**
        * These are the values getItemViewType returns; onCreateViewHolder treats any type other
        * than AUS as UK.
        */
       const val ITEM_TYPE_SUBSIDY_AUS = 0
       const val ITEM_TYPE_SUBSIDY_UK = 1
    }

    interface ItemClickListener {
        /**
         * Receives the agreementURL of the clicked row's subsidy.
         */
        fun onViewCWAClicked(cwaURL: String)
    }
}
