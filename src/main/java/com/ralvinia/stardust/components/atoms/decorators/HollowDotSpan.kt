/*
 * Draws a circle outline below a line of text to mark a calendar day. The paint's color and style
 * are swapped for the span's own while drawing and put back afterwards.
 */
package com.ralvinia.stardust.components.atoms.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class HollowDotSpan(
    val radius: Float = DEFAULT_RADIUS,
    val lineColor: Int
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val oldColor = paint.color
        val style = paint.style

        // A lineColor of 0 keeps the paint's current color and style, so the circle is drawn with
        // whatever the paint already holds.
        if (lineColor != 0) {
            paint.color = lineColor
            paint.style = Paint.Style.STROKE
        }

        // Horizontally centred, placed one radius below the bottom of the line
        val cx = ((left + right) / 2).toFloat()
        // Example: bottom 40 with radius 12 gives a centre at 52, so the ring spans 40 to 64 and
        // sits fully below the line.
        val cy = (bottom + radius)
        canvas.drawCircle(cx, cy, radius, paint)

        // Restoring matters because the caller keeps using this same Paint after the background is
        // drawn.
        paint.color = oldColor
        paint.style = style
    }

    companion object {
        private const val DEFAULT_RADIUS = 3f
    }
}
