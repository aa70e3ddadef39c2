/*
 * Converts a percentage of a view's width or height into a pixel coordinate rounded up to two
 * decimals; the X and Y entry points share one helper.
 */
package com.ralvinia.home.features.health.medical.incident.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ConvertPointToLocations {
    fun getXPoint(width: Int, percentage: Float): Float =
        getPointFromPercentageOfSize(width, percentage)
    fun getYPoint(height: Int, percentage: Float): Float =
        getPointFromPercentageOfSize(height, percentage)

    private fun getPointFromPercentageOfSize(size: Int, percentage: Float): Float {
        // Locale.US keeps '.' as the decimal separator so toFloat can parse the text back; e.g.
        // size 10 at 33.333 gives 3.3333, ceiled to "3.34".
        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        decimalFormat.roundingMode = RoundingMode.CEILING
        return decimalFormat.format(size * (percentage/100)).toFloat()
    }

}
