/*
 * Shared string keys for looking up the entries in a statement's financial information.
 */
package model.financial

object StatementFinancialInformationKeys {
    const val FEES = "fees"
    const val AMOUNT_DUE = "amount_due"
    const val SUBSIDY = "subsidy"
    const val OPENING_BALANCE = "opening_balance"
}
