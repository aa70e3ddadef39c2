/*
 * Pairs a due amount's display text and date with its numeric value.
 */
package model.financial

data class AmountDue(val amount: String, val date: String, val numericalAmount: Float)
