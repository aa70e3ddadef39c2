/*
 * Names the child event categories by their wire names and maps each one to the ChildEventCategory
 * values it covers. A lookup map, filled once from all constants, resolves a wire name back to a
 * constant.
 */
package com.ralvinia.home.model.enums

import com.ralvinia.sputnik.type.ChildEventCategory
import java.io.Serializable

enum class EnumEventCategory(private val categoryName: String): Serializable {
    ATTENDANCE("attendance"),
    SLEEP("sleep"),
    SUNSCREEN("sunscreen"),
    NAPPY("nappy_change"),
    TOILET("toilet"),
    HEALTH("health"),
    NUTRITION("eating"),
    MEDICATION_AUTH("medication_auth");

    override fun toString() = categoryName

    fun associatedCategories(): List<ChildEventCategory> {
        return when (this) {
            ATTENDANCE -> listOf(ChildEventCategory.ATTENDANCE)
            SLEEP -> listOf(ChildEventCategory.SLEEP)
            SUNSCREEN -> listOf(ChildEventCategory.SUNSCREEN)
            // Toilet and nappy share both categories, so either one covers both kinds of event.
            TOILET, NAPPY -> listOf(ChildEventCategory.TOILET, ChildEventCategory.NAPPY_CHANGE)
            HEALTH -> listOf(ChildEventCategory.HEALTH)
            NUTRITION -> listOf(ChildEventCategory.EATING)
            MEDICATION_AUTH -> listOf(ChildEventCategory.HEALTH)
        }
    }

    companion object {
        private val lookup = mutableMapOf<String, EnumEventCategory>()
        init {
            EnumEventCategory.values().forEach {
                lookup[it.categoryName] = it
            }
        }
        /**
         * Lowercases the input before the lookup, so "Sleep" finds SLEEP; an unknown name returns
         * null.
         */
        fun getEnumByValue(value: String) = lookup[value.toLowerCase()]

        fun getEditableEventCategories(): List<ChildEventCategory> = listOf(
            ChildEventCategory.TOILET,
            ChildEventCategory.NAPPY_CHANGE,
            ChildEventCategory.EATING
        )
    }
}
