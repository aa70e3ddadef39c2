/*
 * Exposes a checkable text view together with the view that contains it.
 */
package com.ralvinia.stardust.components.molecules

import android.view.View
import com.ralvinia.stardust.components.atoms.other.CheckableTextView

interface ICheckableView {
    val checkableView: CheckableTextView
    val itemView: View
}
