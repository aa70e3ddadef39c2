/*
 * One finance entry of a given type; name and contact default empty.
 */
package com.ralvinia.home.model.classes.account.finance

data class FinanceItem(val itemType: FinanceItemType, val name: String = "", val contact: String = "")
