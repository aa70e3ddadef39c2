/*
 * Holds one serialized financial transaction, mapping external keys such as "render_as" and
 * "amount" onto clearer property names.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status has a default, so it alone may be absent when decoding.
 */
@Serializable
data class TransactionModel(
    @SerialName("render_as") val transactionGroup : EnumTransactionGroup,
    @SerialName("description") val transactionDescription : String,
    @SerialName("amount") val numericalAmount : Float,
    @SerialName("display_amount") val displayAmount : String,
    @SerialName("transaction_date") val transactionDate : String,
    val status : String? = null
)
