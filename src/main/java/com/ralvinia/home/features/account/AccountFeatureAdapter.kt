/*
 * Shows account features as RecyclerView rows, each inflated from item_account with a label and an
 * icon, and passes row taps to an optional listener. setFeatureList replaces the whole list and
 * forces a full rebind. At bind time the icon drawable is looked up by its resource name, so rows
 * depend on the names in the feature data.
 */
package com.ralvinia.home.features.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.model.classes.account.AccountFeature
import com.ralvinia.stardust.components.atoms.texts.KerningTextView

class AccountFeatureAdapter : RecyclerView.Adapter<AccountFeatureAdapter.FeatureViewHolder>() {
    private var clickListener: ItemClickListener? = null
    private var featureList: List<AccountFeature> = emptyList()

    fun setFeatureList(featureList: List<AccountFeature>) {
        this.featureList = featureList
        // The list reference is swapped without a diff, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_account, parent, false)
        return FeatureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return featureList.size
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        // Indexing is valid because getItemCount reports this same list's size.
        val feature = featureList[position]
        val context = holder.itemView.context
        // capitalize only uppercases the first character, so "inbox" becomes "Inbox".
        holder.tvLabel.text = feature.name.capitalize()
        // The icon is stored as a drawable resource name
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, context.resources.getIdentifier(feature.icon, "drawable", context.packageName)))
        // The listener is read when the tap happens, so one set after binding still applies, and
        // with none set the tap does nothing.
        holder.itemView.setOnClickListener { clickListener?.onFeatureClicked(feature) }
    }

    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: KerningTextView = itemView.findViewById(R.id.tvItemLabel)
        val ivIcon: ImageView = itemView.findViewById(R.id.ivItemIcon)
    }

    interface ItemClickListener {
        fun onFeatureClicked(feature: AccountFeature)
    }
}
