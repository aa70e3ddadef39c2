/*
 * Subsidy entry that defaults to percentage type and enabled; the body fields are left out of
 * equals, hashCode and copy.
 */
package com.ralvinia.home.model.classes.account.finance

data class SubsidyDefault(
    override val subsidyName: String,
    override val type : ISubsidy.EnumSubsidyType = ISubsidy.EnumSubsidyType.PERCENTAGE,
    override val isEnabled: Boolean = true,
    override val value: String?
) : ISubsidy {
    var agreementName = ""
    var agreementURL = ""
    var errorMessage = ""
}
