/*
 * A serializable finance record for one child, with its subsidy items.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subsidy items use the serialized key "items"; cwaUrl may be left out and then becomes null.
 */
@Serializable
data class FinanceChild(
    val childFkey: String,
    val childName: String,
    val cwaStatus: String,
    val cwaUrl: String? = null,
    @SerialName("items")
    val financeSubsidyItems: List<FinanceSubsidyItem>,
)
