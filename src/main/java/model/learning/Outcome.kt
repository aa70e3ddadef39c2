/*
 * Serializable id and name pair, listed in an observation's learningOutcomes.
 */
package model.learning

import kotlinx.serialization.Serializable

@Serializable
data class Outcome(
    val id: Int,
    val name: String
)
