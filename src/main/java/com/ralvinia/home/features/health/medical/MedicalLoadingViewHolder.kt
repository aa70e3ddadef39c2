/*
 * Holds the loading row and exposes its shimmer layout, which the adapter creates for null list
 * entries.
 */
package com.ralvinia.home.features.health.medical

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvinia.home.R

class MedicalLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shItemMedicalShimmer)
}
