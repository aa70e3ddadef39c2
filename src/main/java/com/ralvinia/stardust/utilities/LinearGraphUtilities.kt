/*
 * Maps integer values in minValue..maxValue onto view pixel widths.
 */
package com.ralvinia.stardust.utilities

class LinearGraphUtilities(
    var minValue: Int,
    var maxValue: Int
) {
    fun getUnitWidth(viewWidth: Int) : Float {
        // Width 300 over range 10..40 gives 10 pixels per unit; equal bounds give Infinity, or NaN
        // for width 0.
        return viewWidth.toFloat() / (maxValue - minValue)
    }

    fun getDistanceFromMinimum(value: Int) : Int {
        return value - minValue
    }
}
