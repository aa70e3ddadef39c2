/*
 * Subsidy entry that defaults to percentage type; the mutable body fields are left out of
 * data-class equality and copy.
 */
package com.ralvinia.home.model.classes.account.finance

data class SubsidyAU(
    override val subsidyName: String,
    override val type : ISubsidy.EnumSubsidyType = ISubsidy.EnumSubsidyType.PERCENTAGE,
    override val isEnabled: Boolean,
    override val value: String?
) : ISubsidy {
    var agreementName = ""
    var agreementURL = ""
    var errorMessage = ""
    /**
     * Starts true on every new instance, unlike isEnabled, which callers must pass.
     */
    var cwaEnabled = true
}
