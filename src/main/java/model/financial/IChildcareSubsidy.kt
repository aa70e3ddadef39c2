/*
 * Contract for a childcare subsidy that may or may not expose a percentage.
 */
package model.financial

interface IChildcareSubsidy {
    val percentage: Float?
}
