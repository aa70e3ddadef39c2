/*
 * Names each subsidy kind, paired with a label for display.
 */
package model.financial

@Suppress("unused")
enum class EnumSubsidyType(val displayName: String) {
    AustralianCCS("Child Care Subsidy"),
    None("")
}
