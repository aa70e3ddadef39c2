/*
 * Something a graph can draw onto a canvas using the given DrawParams.
 */
package com.ralvinia.stardust.components.atoms.graphs

interface GraphDrawable {
    fun onDraw(params: DrawParams)
}
