/*
 * Three balance states; both finance models below default to OWING.
 */
package com.ralvinia.home.model.classes.account.finance

enum class FinanceStatus {
    IN_CREDIT,
    OWING,
    NEUTRAL
}
