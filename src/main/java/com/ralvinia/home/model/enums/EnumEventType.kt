/*
 * Defines each child event type with its owning category and its wire name, which toString
 * returns. A lookup map built once from all constants resolves a wire name back to a type, and
 * category filtering walks all constants in declaration order. The toileting list offered for
 * selection is trimmed by filterByEnabledToiletingEvents.
 */
package com.ralvinia.home.model.enums

import java.io.Serializable

enum class EnumEventType(val eventCategory: EnumEventCategory, private val eventTypeName: String): Serializable {
    /*
     * ATTENDANCE
     */
    BOOKED_IN(EnumEventCategory.ATTENDANCE, "booked_in"),
    SIGNED_IN(EnumEventCategory.ATTENDANCE, "sign_in"),
    SIGNED_OUT(EnumEventCategory.ATTENDANCE, "sign_out"),

    /*
     * SLEEP
     */
    WAKEUP(EnumEventCategory.SLEEP, "wake_up"),
    SLEPT_WELL(EnumEventCategory.SLEEP, "slept_well"),
    SLEPT_POORLY(EnumEventCategory.SLEEP, "slept_poorly"),
    SLEEPING(EnumEventCategory.SLEEP, "sleep"),
    /**
     * The wire name "check" is unqualified; isSleepingEvent treats it as sleeping.
     */
    SLEEP_CHECKED(EnumEventCategory.SLEEP, "check"),
    REST_START(EnumEventCategory.SLEEP, "rest_start"),
    REST_CHECK(EnumEventCategory.SLEEP, "rest_check"),
    REST_END(EnumEventCategory.SLEEP, "rest_end"),

    /*
     * SUNSCREEN
     */
    SUNSCREEN_APPLIED(EnumEventCategory.SUNSCREEN, "applied"),

    /*
     * NAPPY
     */
    WET_NAPPY_CHANGED(EnumEventCategory.NAPPY, "wet"),
    UNKNOWN_NAPPY_CHANGED(EnumEventCategory.NAPPY, ""),
    DRY_NAPPY_CHANGED(EnumEventCategory.NAPPY, "dry"),
    SOILED_NAPPY_CHANGED(EnumEventCategory.NAPPY, "soiled"),
    WET_SOILED_NAPPY_CHANGED(EnumEventCategory.NAPPY, "wet_and_soiled"),
    SOILED_CLOTHES(EnumEventCategory.NAPPY, "soiled_clothing"),

    NAPPY_CREAM_APPLIED(EnumEventCategory.NAPPY, "nappy_cream_applied"),

    /*
     * TOILET
     */
    POO_TOILET(EnumEventCategory.TOILET, "poo"),
    WEE_TOILET(EnumEventCategory.TOILET, "wee"),
    TOILETING_ATTEMPT(EnumEventCategory.TOILET, "attempt"),

    /*
     * HEALTH
     */
    MEDICINE(EnumEventCategory.HEALTH, "medicine"),
    INCIDENT(EnumEventCategory.HEALTH, "incident"),

    /*
     * NUTRITION
     */
    BREAKFAST(EnumEventCategory.NUTRITION, "breakfast"),
    MORNING_TEA(EnumEventCategory.NUTRITION, "morning_tea"),
    LUNCH(EnumEventCategory.NUTRITION, "lunch"),
    AFTERNOON_TEA(EnumEventCategory.NUTRITION, "afternoon_tea"),
    DINNER(EnumEventCategory.NUTRITION, "dinner"),
    SNACK(EnumEventCategory.NUTRITION, "snack"),
    FEEDING(EnumEventCategory.NUTRITION, "feeding");

    fun isInCategory(eventCategory: EnumEventCategory): Boolean {
        return this.eventCategory == eventCategory
    }

    /**
     * Returns the wire name rather than the constant name, so string comparisons and
     * getFormattedName work on the wire form.
     */
    override fun toString() = eventTypeName

    companion object {
        /**
         * Wire names must stay unique, because a duplicate would let the later constant overwrite
         * the earlier one.
         */
        private val lookup = mutableMapOf<String, EnumEventType>()
        init {
            EnumEventType.values().forEach {
                lookup[it.eventTypeName] = it
            }
        }
        /**
         * The input is lowercased first, so "SIGN_IN" finds SIGNED_IN; an unknown name gives null.
         */
        fun getEnumByValue(value: String) = lookup[value.toLowerCase()]
        /**
         * For example, SLEEP yields the eight types from WAKEUP to REST_END, in declaration order.
         */
        fun getEnumsByCategory(category: EnumEventCategory) = EnumEventType.values().filter { it.isInCategory(category) }
        /**
         * Keeps a fixed display order of nine toileting options. UNKNOWN_NAPPY_CHANGED is left
         * out, and NAPPY_CREAM_APPLIED is dropped when remote config disables it.
         */
        fun getAvailableToiletingEvents(): List<EnumEventType> {
            return listOf(
                DRY_NAPPY_CHANGED,
                WET_NAPPY_CHANGED,
                SOILED_NAPPY_CHANGED,
                WET_SOILED_NAPPY_CHANGED,
                WEE_TOILET,
                POO_TOILET,
                SOILED_CLOTHES,
                TOILETING_ATTEMPT,
                NAPPY_CREAM_APPLIED,
            ).filterByEnabledToiletingEvents()
        }
    }
}
