/*
 * Runs an extended floating action button that appears once a list is scrolled far enough and the
 * user scrolls back up. attachToRecyclerView hides the button, stores the trigger position and
 * registers a scroll listener. On every scroll event the listener reads the last visible item and
 * decides whether to show or hide the button.
 */
package com.ralvinia.stardust.components.atoms.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class RefreshFloatingActionButton : ExtendedFloatingActionButton {

    private var positionTrigger: Int = 3
    private var verticalNegativeTrigger: Int = -5

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call adds another listener, and all of them share the single positionTrigger field.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView, positionTrigger: Int) {
        hide()
        this.positionTrigger = positionTrigger
        recyclerView.addOnScrollListener(OnRecyclerViewScrollListener())
    }

    inner class OnRecyclerViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager
            // Only LinearLayoutManager and its subclasses are handled. With any other layout
            // manager the listener returns without doing anything.
            val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

            // With positionTrigger 3, this branch applies once item index 2 is visible. There, a
            // dy below -5 (an upward scroll) shows the button, any positive dy hides it, and dy
            // from -5 to 0 leaves it unchanged.
            if (lastVisibleItemPosition >= positionTrigger - 1) {
                if (dy < verticalNegativeTrigger && visibility != View.VISIBLE) show()
                if (dy > 0 && visibility == View.VISIBLE) hide()
            } else if (visibility == View.VISIBLE) {
                hide()
            }
        }
    }
}
