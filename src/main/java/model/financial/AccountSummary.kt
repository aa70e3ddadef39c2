/*
 * Groups an account's total, as display text and as a number, with its past, pending and scheduled
 * transaction lists.
 */
package model.financial

data class AccountSummary(val totalDisplayAmount: String,
                          val displayAmount: Float,
                          val pastTransactions: List<TransactionModel>,
                          val pendingTransaction: List<TransactionModel>,
                          val scheduledTransaction: List<TransactionModel>)
