/*
 * Lists the medication forms offered for filtering: tablet, liquid, or other.
 */
package com.ralvinia.home.features.health.medical.medication.create

enum class EnumMedicationFilter {
    Tablet,
    Liquid,
    Other
}
