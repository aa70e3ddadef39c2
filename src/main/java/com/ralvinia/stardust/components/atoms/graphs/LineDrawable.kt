/*
 * Draws a straight line between two graph points. Each end is mapped through the DrawParams
 * mapper, and the stroke width is scaled by drawScaleFactor. getDefaultLineStroke reads a default
 * width from resources.
 */
package com.ralvinia.stardust.components.atoms.graphs

import android.content.Context
import android.graphics.Paint
import com.ralvinia.stardust.R

class LineDrawable(
    val startX: Int,
    val startY: Int,
    val endX: Int,
    val endY: Int,
    var lineColor: Int,
    var lineStrokePx: Float,
    var lineAlpha: Int = 200
) : GraphDrawable {

    override fun onDraw(params: DrawParams) {
        params.paint.style = Paint.Style.FILL
        params.paint.color = lineColor
        // Alpha is applied after the color, which would otherwise overwrite it.
        params.paint.alpha = lineAlpha
        // Example: a 2 px stroke at factor 1.5 draws 3 px wide. The width stays set on the passed
        // paint after drawing.
        params.paint.strokeWidth = lineStrokePx * params.drawScaleFactor
        val mappedStartX = params.mapper.mapGraphX(startX)
        val mappedEndX = params.mapper.mapGraphX(endX)
        val mappedStartY = params.mapper.mapGraphY(startY)
        val mappedEndY = params.mapper.mapGraphY(endY)
        params.canvas.drawLine(
            mappedStartX, mappedStartY,
            mappedEndX, mappedEndY,
            params.paint
        )
    }

    companion object {
        fun getDefaultLineStroke(context: Context): Float {
            // getDimension returns pixels already scaled for the current screen density.
            return context.resources.getDimension(R.dimen.timeline_graph_line_stroke)
        }
    }
}
