/*
 * Serializable summary whose optional CCS value, read from the "ccs_subsidy" key, is null when
 * that key is missing.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinancialSummary(
    @SerialName("ccs_subsidy")
    val ccsSubsidy: CCS? = null
)
