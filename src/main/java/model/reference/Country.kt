/*
 * Holds a country's id, name, optional abbreviation and the list of its states.
 */
package model.reference

data class Country (
    val id: Long,
    val name: String,
    val abbreviation: String? = null,
    val states: List<State>
)
