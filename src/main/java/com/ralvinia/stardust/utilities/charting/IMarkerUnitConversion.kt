package com.ralvinia.stardust.utilities.charting

interface IMarkerUnitConversion {

    /**
     * Converts a marker value into the text to display.
     *
     * @param value the value to convert
     * @return the display text
     */
    fun getDisplayText(value: Any): String
}
