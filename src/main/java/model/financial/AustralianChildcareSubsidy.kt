/*
 * Childcare subsidy with a nullable percentage and a mutable isCwaValid flag, false until set.
 */
package model.financial

class AustralianChildcareSubsidy(override val percentage: Float?) : IChildcareSubsidy {
    var isCwaValid: Boolean = false
}
