/*
 * Displays statement line items in a RecyclerView, or a single loading placeholder row while a
 * statement is being fetched. A null entry in the list, or having no list at all, selects the
 * loading view type. setItems swaps in real items, addEmptyItemForLoadingView swaps back to the
 * placeholder, and each call redraws the whole list. Real rows show the name and amount. The last
 * row is drawn bold and darker as a closing line, items with a description get a tinted help icon,
 * and each row carries its item's click listener.
 */
package com.ralvinia.home.features.account.finance.statement

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvinia.home.R
import com.ralvinia.home.model.classes.account.finance.StatementItem
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class FinanceStatementAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first setItems or addEmptyItemForLoadingView call; getItemCount still reports
     * one row then, so the placeholder shows.
     */
    private var statementItems: List<StatementItem?>? = null

    fun setItems(items: List<StatementItem>) {
        this.statementItems = items
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_LOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_statement_balance_loading, parent, false)
            StatementLoadingViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_statment_line, parent, false)
            StatementViewHolder(view)
        }

    // A null entry (or no list yet) stands for the loading placeholder
    override fun getItemViewType(position: Int): Int {
        return when (statementItems?.get(position)) {
            null -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_ITEM
        }
    }

    fun addEmptyItemForLoadingView() {
        statementItems = listOf(null)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = statementItems?.size ?: 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows need no binding, so any other holder type, or a null entry, ends the bind
        // here.
        val itemViewHolder = holder as? StatementViewHolder ?: return
        val statementItem = statementItems?.get(position) ?: return

        itemViewHolder.tvLabel.text = statementItem.itemName
        itemViewHolder.tvValue.text = statementItem.amount.toString()

        val color: Int
        // The last row is styled as the total: with four items, position 3 is bold in shade 0 and
        // positions 0 to 2 are normal in shade 3. Both branches set typeface and color because
        // holders are recycled between positions.
        if (position == itemCount - 1) {
            color = ContextCompat.getColor(holder.itemView.context, R.color.color_cosmic_shade_0)
            setTypeFace(itemViewHolder.tvLabel, Typeface.BOLD)
            setTypeFace(itemViewHolder.tvValue, Typeface.BOLD)
        } else {
            color = ContextCompat.getColor(holder.itemView.context, R.color.color_cosmic_shade_3)
            setTypeFace(itemViewHolder.tvLabel, Typeface.NORMAL)
            setTypeFace(itemViewHolder.tvValue, Typeface.NORMAL)
        }
        itemViewHolder.tvLabel.setTextColor(color)

        if (statementItem.description != null) {
            ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.ic_help_outlined
            )?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                // The drawable is wrapped and mutated before tinting, so the tint stays on this
                // copy rather than on the drawable state shared by other loads of the same
                // resource.
                DrawableCompat.setTint(wrappedDrawable, color)
                itemViewHolder.tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, wrappedDrawable, null
                )
            }
        } else {
            // Cleared explicitly so a recycled holder does not keep the icon from an earlier item
            // that had a description.
            itemViewHolder.tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }
        // Reset to null when the item has no listener; otherwise a recycled row would still
        // respond with the previous item's action.
        statementItem.onClickListener?.let {
            holder.itemView.setOnClickListener(it)
        } ?: holder.itemView.setOnClickListener(null)
    }

    private fun setTypeFace(textView: TextLabel, typeFace: Int) {
        textView.setTypeface(null, typeFace)
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    inner class StatementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextLabel = itemView.findViewById(R.id.tvItemStatementLabel)
        val tvValue: TextLabel = itemView.findViewById(R.id.tvItemStatementValue)
    }

    inner class StatementLoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shItemAccountBalanceShimmer)
    }
}
