/*
 * Serializable subsidy entry: desc is serialized under the key description and defaults to empty,
 * and value may be null.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinanceSubsidyItem(
    @SerialName("description")
    val desc: String = "",
    val name: String,
    val value: String? = null
) {
}
