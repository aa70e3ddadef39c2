package model.enums

/**
 * Enum that contains feature toggles, each identified by a category and a subcategory.
 */
enum class EnumFeatureToggles(val category: String, val subcategory: String) {
    /**
     * Without a toString override, printing a toggle gives the constant name, not its category or
     * subcategory.
     */
    PARENTING_CONTENT(
        "PARENT",
        "PARENT_CONTENT",
    ),
    PAY_NOW(
        "PARENT",
        "PAY_NOW",
    ),
    RED_NOSE_CONTENT(
        "PARENT",
        "RED_NOSE_CONTENT",
    ),
    RED_NOSE_INTERFACE(
        "PARENT",
        "RED_NOSE_INTERFACE",
    ),
    EDU_COMMS(
        "PLAYGROUND",
        "MESSAGES",
    ),
}
