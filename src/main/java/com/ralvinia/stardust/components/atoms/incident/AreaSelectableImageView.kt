/*
 * Draws filled circles over an image at points that callers add, and removes a point when a
 * caller's coordinates fall near it. addTouchPoint and removeTouchPoint change the points list and
 * then invalidate, so the change shows on the next draw. onDraw paints every point with
 * circlePaint at selectionAreaRadius scaled by screen density. Removal uses a square hit area of
 * that same scaled size, checked through InjuryAreaSelectionUtilities. Setting a new image
 * resource clears all points.
 */
package com.ralvinia.stardust.components.atoms.incident

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R

class AreaSelectableImageView : ImageView {

    /**
     * Radius in dp. Drawing and hit testing both multiply it by display density, so 25 at density
     * 2 gives 50 px.
     */
    private var selectionAreaRadius = 25f

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        setupViews()
    }

    var circlePaint: Paint? = null
    var points: MutableList<PointF>? = mutableListOf()

    private fun setupViews() {
        circlePaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.color_mars_red_3)
        }

    }

    fun setDefaultAreaRadius(radius: Float) {
        selectionAreaRadius = radius
    }

    fun addTouchPoint(x: Float, y: Float) {
        PointF(x, y).also {
            points?.add(it)
        }
        invalidate()
    }

    fun removeTouchPoint(x: Float, y: Float) {
        // The most recently added point wins when hit areas overlap
        points?.findLast{ point ->
            InjuryAreaSelectionUtilities.isPointInsideHitArea(x, y, point.x, point.y, hitOffset())
        }?.let {
            points?.remove(it)
        }
        invalidate()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // The points were placed for the previous image, so they are dropped when the image
        // changes.
        points?.clear()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        circlePaint?.let { paint ->
            points?.forEach {
                canvas?.drawCircle(it.x, it.y, selectionAreaRadius * resources.displayMetrics.density, paint)
            }
        }
    }

    private fun hitOffset() = selectionAreaRadius * resources.displayMetrics.density
}
