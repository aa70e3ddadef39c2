/*
 * Outcome of a simple API call, with a helper mapping a boolean to SUCCESS or FAILED.
 */
package com.ralvinia.home.common

enum class SimpleApiCallStatus {
    SUCCESS, FAILED, IN_PROGRESS;

    companion object {
        fun getStatusFromBoolean(isSuccess: Boolean): SimpleApiCallStatus = if (isSuccess) SUCCESS else FAILED
    }
}
