/*
 * Applies optional updates to a pill. Each non-null argument changes its part of the view, and
 * each null argument leaves that part unchanged.
 */
package com.ralvinia.home.features.shared

import android.graphics.drawable.Drawable
import com.ralvinia.stardust.components.atoms.other.PillView

fun PillView.update(viewIconDrawable: Drawable?, tintColor: Int?, displayText: String?, backgroundColor: Int?){
    viewIconDrawable?.let { ivPillIcon.setImageDrawable(it) }
    // The tint colours both the title text and the border.
    tintColor?.let { tvPillTitle.setTextColor(it); borderColor = it }
    displayText?.let { tvPillTitle.text = it }
    backgroundColor?.let { setPillViewBackgroundColor(it) }
}
