/*
 * Lists every kind a FinanceItem's itemType can hold.
 */
package com.ralvinia.home.model.classes.account.finance

enum class FinanceItemType {
    ACCOUNT_SUMMARY, SET_UP_DIRECT_DEBIT, CHANGE_DIRECT_DEBIT,SHOW_STATEMENT,
    TELEPHONE, MOBILE, EMAIL, URL, NEW_PARTNER
}
