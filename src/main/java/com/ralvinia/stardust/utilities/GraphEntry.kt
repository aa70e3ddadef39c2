package com.ralvinia.stardust.utilities

import android.graphics.Bitmap
import android.graphics.Point

open class GraphEntry(var value: Int, var backgroundColor: Int, var iconBitmap: Bitmap?) {
    /**
     * Stays null until a position is assigned.
     */
    var point: Point? = null
}
