/*
 * Serializable summary combining a service, its financial information and child summaries.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.pridevan.contexts.Service

/**
 * The service field uses the key center, and a missing children field decodes as an empty list.
 */
@Serializable
data class AccountFinancialSummary(
    @SerialName("center")
    val service: Service,
    val financial: FinancialInformation,
    val children: List<ChildFinancialSummary> = emptyList()
)
