/*
 * Stateless helpers used for hit-testing selection points.
 */
package com.ralvinia.stardust.components.atoms.incident

object InjuryAreaSelectionUtilities {
    fun getLabelForPoint(x: Int, y: Int) = "Label"

    /**
     * Square test with inclusive edges: offset 50 around (100,100) accepts (150,60).
     */
    fun isPointInsideHitArea(x: Float, y: Float, hitTestX: Float, hitTestY: Float, offset: Float) =
        (x <= hitTestX + offset && hitTestX - offset <= x) && (y <= hitTestY + offset && hitTestY - offset <= y)
}
