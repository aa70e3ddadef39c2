/*
 * Holds one state's id, name and optional abbreviation, which defaults to null.
 */
package model.reference

data class State (
    val id: Long,
    val name: String,
    val abbreviation: String? = null
)
