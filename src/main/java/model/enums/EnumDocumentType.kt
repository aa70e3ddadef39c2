package model.enums

/**
 * Enum that contains document types. Automatically converts the type to a string.
 */
enum class EnumDocumentType(val documentType: String) {
    LEARNING_STORY("learning_story"),
    MOMENT("moment"),
    OBSERVATION("observation"),
    LEARNING_TABLE("learning_table");

    /**
     * Interpolation yields the snake_case value, e.g. LEARNING_TABLE prints "learning_table".
     */
    override fun toString() = documentType
}
