/*
 * Serializable request body holding one DateRangeConfiguration under the range property.
 */
package model.requests

import kotlinx.serialization.Serializable
import model.pridevan.DateRangeConfiguration

@Serializable
data class FinancialDateRange(
  val range: DateRangeConfiguration
)
