/*
 * Picks how DateSelectionView lets the user choose a date.
 */
package com.ralvinia.home.features.account.finance.statement

enum class DateSelectionType {
    Spinner,
    Calendar
}
