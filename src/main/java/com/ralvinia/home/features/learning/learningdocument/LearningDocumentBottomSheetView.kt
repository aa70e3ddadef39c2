/*
 * A ConstraintLayout that inflates its own layout and expands the BottomSheetBehavior on its
 * CoordinatorLayout parameters when the sheet handle is tapped.
 */
package com.ralvinia.home.features.learning.learningdocument

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvinia.home.R
import com.ralvinia.home.databinding.LearningDocumentBottomSheetViewBinding

class LearningDocumentBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned during init, so it is ready as soon as the view is constructed.
     */
    lateinit var binding: LearningDocumentBottomSheetViewBinding

    init {
        setupAndInflateView()
    }

    fun setStateExpanded() {
        this.getBottomSheetBehaviour()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns null if the parent is not a CoordinatorLayout or has no BottomSheetBehavior, and
     * then setStateExpanded does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getBottomSheetBehaviour() = (this.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>

    private fun setupAndInflateView() {
        // Inflating with this as root attaches the layout to this view before it is bound.
        binding = LearningDocumentBottomSheetViewBinding.bind(inflate(context, R.layout.learning_document_bottom_sheet_view, this))
        binding.ivSheetHandle.setOnClickListener {
            setStateExpanded()
        }
    }
}
