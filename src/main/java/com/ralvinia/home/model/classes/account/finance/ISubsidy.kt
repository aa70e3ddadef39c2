/*
 * Subsidy contract whose nullable value is qualified by a PERCENTAGE or AMOUNT type.
 */
package com.ralvinia.home.model.classes.account.finance

interface ISubsidy {
    val isEnabled: Boolean
    val subsidyName: String
    val value: String?
    val type: EnumSubsidyType

    enum class EnumSubsidyType {
        PERCENTAGE, AMOUNT
    }
}
