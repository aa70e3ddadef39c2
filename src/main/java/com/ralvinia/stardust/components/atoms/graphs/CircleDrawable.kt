/*
 * Draws one graph point as a filled circle, with an optional icon bitmap centred on it. Graph
 * values become canvas coordinates through the mapper in DrawParams.
 */
package com.ralvinia.stardust.components.atoms.graphs

import android.graphics.Bitmap
import android.graphics.Paint

class CircleDrawable(
    var valueX: Int,
    var valueY: Int,
    var circleRadiusPx: Float,
    var circleColorInt: Int,
    var cirlceAlpha: Int = 200
) : GraphDrawable {

    var iconBitmap: Bitmap? = null

    override fun onDraw(params: DrawParams) {
        params.paint.style = Paint.Style.FILL
        params.paint.color = circleColorInt
        // Set after the color, because setting the color also replaces the paint's alpha.
        params.paint.alpha = cirlceAlpha
        val mappedX = params.mapper.mapGraphX(valueX)
        val mappedY = params.mapper.mapGraphY(valueY)
        params.canvas.drawCircle(mappedX, mappedY,
            circleRadiusPx * params.drawScaleFactor, params.paint)
        iconBitmap?.let {
            // Offsetting by half the bitmap size centres it; the bitmap itself is not scaled.
            params.canvas.drawBitmap(it, mappedX - it.width / 2, mappedY - it.height / 2, null)
        }
    }
}
