/*
 * Enumerates transaction categories, each with a lowercase group name used for lookup by string.
 */
package model.financial

@Suppress("unused")
enum class EnumTransactionGroup(val groupName: String) {
    DISCOUNT("discount"),
    MANUAL_REFUND("manual_refund"),
    MISC_FEE("misc_fee"),
    PAYMENT_PAYNOW("pay_now_payment"),
    PAYMENT("payment"),
    DAILY_FEE("daily_fee"),
    RALVINIA_FEE("ralvinia_fee"),
    BALANCE_ADJUSTMENT("balance_adjustment"),
    OTHERS("other"),
    CASH_PAYMENT("cash_payment"),
    GOV_REBATE("gov_rebate");

    companion object {
        /**
         * Matching ignores case, so "PAYMENT" finds PAYMENT; a null or unknown name falls back to
         * OTHERS instead of failing.
         */
        fun getFromString(name: String?) = entries
            .firstOrNull { it.groupName.equals(name, ignoreCase = true) } ?: OTHERS
    }
}
