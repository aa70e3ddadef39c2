/*
 * Maps each feature to the camel-case name that stands for it as text.
 */
package model.enums

/**
 * Enum that contains features. Automatically converts the enum to a string.
 */
enum class EnumFeature(val featureName: String) {
    ADMIN_POSTS("adminPosts"),
    BOOKINGS("bookings"),
    CHILD_EVENTS("childEvents"),
    /**
     * The text here is childrenProfiles, not childProfiles, so it does not follow the constant's
     * name.
     */
    CHILD_PROFILES("childrenProfiles"),
    DASHBOARD("dashboard"),
    DOCUMENTS("documents"),
    LEARNING_PLANS("learningPlans"),
    LEARNING_STORIES("learningStories"),
    OBSERVATIONS("observations"),
    LAYOUTS("layouts"),
    EDUCATOR_PROFILES("educatorProfiles"),
    HEALTH_EVENTS("healthEvents"),
    INCIDENT_RECORDS("incidentRecords"),
    ROOM_PROFILES("roomProfiles");

    override fun toString() = featureName
}
