package com.ralvinia.home.common.walkme

/**
 * This object provides a collection of user attribute keys
 * that can be used to set the user attributes
 *
 */
object WalkmeAttributeKeys {

    /**
     * Changing a value changes the attribute key used wherever these constants are passed.
     */
    const val PARENT_ID = "parentId"
    const val SERVICE_ID = "serviceId"
    const val ELECTRONIC_ATTENDANCE_VERIFICATION = "electronicAttendanceVerification"
    const val DEBIT_SUCCESS_CENTRE = "debitSuccessCentre"

}
