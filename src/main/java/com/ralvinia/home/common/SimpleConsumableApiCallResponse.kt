/*
 * Pairs an API call status with a mutable flag recording whether it was already handled.
 */
package com.ralvinia.home.common

data class SimpleConsumableApiCallResponse(
    val status: SimpleApiCallStatus,
    var isConsumed: Boolean = false
)
