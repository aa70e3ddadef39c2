/*
 * Bundles the mapper, canvas, paint and scale factor that each GraphDrawable draws with.
 */
package com.ralvinia.stardust.components.atoms.graphs

import android.graphics.Canvas
import android.graphics.Paint

data class DrawParams(
    val mapper: GraphPointMapper,
    val canvas: Canvas,
    val paint: Paint,
    val drawScaleFactor: Float
)
