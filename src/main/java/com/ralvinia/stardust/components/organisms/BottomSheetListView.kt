/*
 * Builds a bottom sheet panel by inflating a layout with a title, a list, a drag handle and a
 * close button. It drives the BottomSheetBehavior of its CoordinatorLayout parent: the handle
 * expands the sheet and the close button collapses it. Callers use setViewExpanded to swap which
 * of the two controls is shown, and they supply the list's adapter.
 */
package com.ralvinia.stardust.components.organisms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.KerningTextView

class BottomSheetListView : ConstraintLayout {
    var recyclerView: RecyclerView? = null
    var tvTitle: KerningTextView? = null

    private var dragIcon: ImageView? = null
    private var closeButton: ImageView? = null

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setup(attrs)
    }

    /**
     * attrs is never read, so every constructor inflates the same layout.
     */
    private fun setup(attrs: AttributeSet?) {
        setupAndInflateView()
    }

    /**
     * Looked up on every access, so it resolves only once the view sits in a CoordinatorLayout
     * that has a BottomSheetBehavior. Until then it is null, and the clicks and the callback do
     * nothing.
     */
    private val bottomSheetBehaviour: BottomSheetBehavior<View>?
        get() = (this.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>

    private fun setupAndInflateView() {
        // With this as the root, the layout's children are added directly to this view.
        val view = View.inflate(context, R.layout.organism_bottom_sheet_list_view, this)

        closeButton = view.findViewById(R.id.ivBookingListClose)
        closeButton?.setOnClickListener {
            bottomSheetBehaviour?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        dragIcon = view.findViewById(R.id.ivBookingsHandle)
        dragIcon?.setOnClickListener {
            bottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        recyclerView = view.findViewById(R.id.rvBookingList)
        tvTitle = view.findViewById(R.id.tvTitle)
    }

    fun setViewExpanded(isExpanded: Boolean) {
        // INVISIBLE keeps each icon's space, so the header does not shift when the two icons swap.
        dragIcon?.visibility =
            if (isExpanded) android.view.View.INVISIBLE else android.view.View.VISIBLE
        closeButton?.visibility = if (isExpanded) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }

    fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        // Each call installs a new vertical LinearLayoutManager before setting the adapter.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    fun attachBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        // Call this only after the view has been placed in its CoordinatorLayout, because the
        // behavior is read from layoutParams.
        bottomSheetBehaviour?.setBottomSheetCallback(callback)
    }
}
