/*
 * Holds one service's details as decoded by kotlinx.serialization, mapping each snake_case key
 * onto a Kotlin property.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name must be present in the input; other missing keys take the defaults below, so
 * ccsEnabled becomes true while both payment flags become false.
 */
@Serializable
data class Service(
    @SerialName("id")
    val serviceId: Long,
    @SerialName("name")
    val serviceName: String,
    @SerialName("telephone")
    val phoneNumber: String = "",
    @SerialName("timezone")
    val timezone: String = "",
    @SerialName("image")
    val image: String = "",
    @SerialName("ccs_enabled")
    val ccsEnabled: Boolean? = true,
    @SerialName("children")
    val children: List<Child>? = null,
    @SerialName("is_debit_success_enabled")
    val isDebitSuccessEnabled: Boolean = false,

    @SerialName("is_pay_now_enabled")
    val isPayNowEnabled: Boolean = false,

    @SerialName("currency_symbol")
    val currency: String? =null
)
