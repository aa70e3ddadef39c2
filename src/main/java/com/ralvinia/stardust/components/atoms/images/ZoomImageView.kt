/*
 * Scales the whole view, not the image inside it, around the pinch focus point. Pinch events reach
 * the scale detector only after setZoomable(true), and the zoom level stays between 1 and 4.
 */
package com.ralvinia.stardust.components.atoms.images

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that can be pinched to zoom in, once zooming is enabled.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var isZoomable = false
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplying rather than replacing lets a pinch build on earlier ones, and the result
            // is clamped: zoom 3 with a scale factor of 1.5 gives 4.5, which is held at 4.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    fun setZoomable(isZoomable: Boolean) {
        this.isZoomable = isZoomable
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isZoomable) {
            scaleDetector.onTouchEvent(event)
        }
        // Returning true while zoomable keeps the rest of the gesture coming to this view even
        // when the base class would decline it.
        return super.onTouchEvent(event) || isZoomable
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}
