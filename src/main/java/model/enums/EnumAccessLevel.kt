/*
 * Lists access levels, each with the camel-case name used when the level is turned into text. Read
 * levels come first, then write levels, then the single approve level.
 */
package model.enums

enum class EnumAccessLevel(val accessLevelName: String) {
    READ("read"),
    READ_GLOBAL("readGlobal"),
    READ_PUBLISHED("readPublished"),
    READ_DRAFTS("readDrafts"),
    READ_ARCHIVED("readArchived"),
    READ_BOOKMARKED("readBookmarked"),
    READ_DOCUMENTS("readDocuments"),
    READ_HEALTH("readHealth"),
    READ_ABOUT("readAbout"),
    READ_SLEEP("readSleep"),
    READ_TOILETING("readToileting"),
    READ_MEDICINE("readMedicine"),
    READ_INCIDENT_RECORDS("readIncidentRecords"),
    READ_SUNSCREEN("readSunscreen"),
    READ_NUTRITION("readNutrition"),

    WRITE("write"),
    WRITE_HEALTH("writeHealth"),
    WRITE_ABOUT("writeAbout"),
    WRITE_SLEEP("writeSleep"),
    WRITE_TOILETING("writeToileting"),
    WRITE_MEDICINE("writeMedicine"),
    WRITE_INCIDENT_RECORDS("writeIncidentRecords"),
    WRITE_SUNSCREEN("writeSunscreen"),
    WRITE_NUTRITION("writeNutrition"),

    APPROVE("approve");

    /**
     * Because toString returns accessLevelName, string templates and concatenation give readHealth
     * for READ_HEALTH, not the constant's name.
     */
    override fun toString() = accessLevelName
}
