/*
 * Turns integer graph values into float canvas coordinates, X and Y separately.
 */
package com.ralvinia.stardust.components.atoms.graphs

interface GraphPointMapper {
    fun mapGraphX(valueX: Int): Float
    fun mapGraphY(valueY: Int): Float
}
