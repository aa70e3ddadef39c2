/*
 * Bundles a Child with a FinancialSummary so both serialize as one object.
 */
package model.pridevan

import kotlinx.serialization.Serializable
import model.pridevan.contexts.Child

@Serializable
data class ChildFinancialSummary(
    val child: Child,
    val financial: FinancialSummary
)
