/*
 * Keys and values for JSON payloads; some constants share a value, such as UNIT and FOOD_UNIT, so
 * a comparison cannot tell them apart.
 */
package com.ralvinia.home.model

object JsonKeys {
    const val EXPIRY = "expiry_date"
    const val NAME = "name"
    const val REASON = "reason"
    const val DOSAGE = "dosage"
    const val METHOD = "administration_method"
    const val UNIT = "unit"
    const val FOOD_AMOUNT = "amount"
    const val FOOD_UNIT = "unit"
    const val OFFERED_BUT_NOT_EATEN = "offered_but_not_eaten"
    const val USER_ACTION_CREATED = "created"
    const val CONTRIBUTOR_ACTION_CREATED = "created"
    const val CONTRIBUTOR_ACTION_UPDATED = "updated"
    /**
     * The double quotes are part of the value, so it equals the quoted JSON text rather than the
     * bare word.
     */
    const val ERROR_TYPE_UNAUTHORIZED = "\"unauthorized\""
    const val ERROR_MESSAGE = "error_message"
    const val USER_TYPE_EDUCATOR = "educator"
    const val USER_TYPE_PARENT = "parent"

    const val CORRELATION_ID = "correlationId"
    const val START_DATE_TIME = "startDateTime"
    const val END_DATE_TIME = "endDateTime"
}
