/*
 * Identifies a child and its subsidy type, which defaults to None.
 */
package model.financial

data class ChildFinancialSubsidy(
    val childID: Long,
    val firstName: String,
    val fullName: String,
    val subsidyType: EnumSubsidyType = EnumSubsidyType.None,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; starts null.
     */
    var subsidy: IChildcareSubsidy? = null
}
