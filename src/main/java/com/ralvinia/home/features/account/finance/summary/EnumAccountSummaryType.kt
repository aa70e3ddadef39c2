/*
 * Lists the three kinds of account summary entry: transaction, pending and scheduled.
 */
package com.ralvinia.home.features.account.finance.summary

enum class EnumAccountSummaryType {
    TRANSACTION,
    PENDING,
    SCHEDULED
}
