/*
 * Hit-testing for injury-area selection: a touch is inside when both X and Y lie within the radius
 * of the area's centre, which forms a square rather than a circle.
 */
package com.ralvinia.home.features.health.medical.incident.util

object InjuryAreaSelectionUtilities {
    fun getLabelForPoint(xPos: Int, yPos: Int): String {
        return "Label"
    }

    fun isPointInsideHitArea(
        touchPointX: Float,
        touchPointY: Float,
        hitAreaX: Float,
        hitAreaY: Float,
        defaultAreaRadius: Float
    ): Boolean {
        // Bounds are inclusive: with radius 10, an area at 50 accepts touch values 40 through 60.
        val areFloatsWithinRange = { f1: Float, f2: Float, range: Float ->
            f1 <= f2 + range && f1 >= f2 - range
        }

        return areFloatsWithinRange(touchPointX, hitAreaX, defaultAreaRadius) &&
                areFloatsWithinRange(touchPointY, hitAreaY, defaultAreaRadius)
    }
}
