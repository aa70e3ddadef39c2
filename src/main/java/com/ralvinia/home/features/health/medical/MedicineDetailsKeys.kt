/*
 * Groups the string keys for medicine detail fields; multi-word keys are written in snake_case.
 */
package com.ralvinia.home.features.health.medical

// Medicine details keys
object MedicineDetailsKeys {

    const val name = "name"
    const val witnessed = "witnessed"
    const val reason = "reason"
    const val medicine = "medicine"
    const val administrationMethod = "administration_method"
    const val dosage = "dosage"
    const val unit = "unit"
    const val expiryDate = "expiry_date"

}
