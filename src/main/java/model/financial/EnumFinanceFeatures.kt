/*
 * Finance feature switches, each paired with a snake_case string key; the enum itself defines no
 * reverse lookup.
 */
package model.financial

enum class EnumFinanceFeatures(val value: String) {
    ALLOW_DAILY_PAY_NOW("allow_daily_pay_now"),
    CCS_ENABLED("ccs_enabled"),
    DIRECT_DEBIT_ENABLED("direct_debit_enabled"),
    DEBIT_SUCCESS_SETUP("debit_success_setup"),
    PAY_NOW_ENABLED("pay_now_enabled")
    ;
}
