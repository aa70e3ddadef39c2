/*
 * Graph dot data: x, colour, optional bitmap; point starts null.
 */
package com.ralvinia.stardust.utilities

import android.graphics.Bitmap
import android.graphics.Point

open class GraphEntry(var x: Int, var dotColor: Int, var dotImageBitmap: Bitmap?) {
    var point: Point? = null
}
