/*
 * Maps transaction status text to known statuses.
 */
package com.ralvinia.home.model.classes.account.finance

enum class SupportedTransactionStatuses(val message: String) {
    REJECTED("Rejected"),
    REJECTED_BY_PAYMENT_GATEWAY("Rejected by Payment Gateway"),

    ;

    companion object {
        /**
         * Compares trimmed, lowercased text, so " rejected " matches REJECTED; unknown text
         * returns null.
         */
        fun getTransactionStatusByMessage(message: String): SupportedTransactionStatuses? {
            return values().find {
                it.message.trim().lowercase() == message.trim().lowercase()
            }
        }
    }
}
