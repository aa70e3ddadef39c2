package model.learningcontent

enum class LearningContentAssetType(val rawValue: String) {
    ARTICLE("ARTICLE"),
    VIDEO("VIDEO"),
    PODCAST("PODCAST");

    companion object {
        // Function to get the enum member from the raw value
        fun valueOf(rawValue: String): LearningContentAssetType? {
            // Unknown or differently cased raw values yield null instead of throwing.
            return LearningContentAssetType.values().find { it.rawValue == rawValue }
        }
    }
}
