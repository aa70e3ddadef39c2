/*
 * One serializable statement line holding a name, a description and a value string.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinanceStatementItem(
    @SerialName("description")
    val desc: String,
    val name: String,
    val value: String
)
