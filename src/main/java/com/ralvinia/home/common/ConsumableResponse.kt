/*
 * Pairs a response with a mutable flag that callers set once the response has been handled.
 */
package com.ralvinia.home.common

data class ConsumableResponse<out T>(val response: T, var isConsumed: Boolean)
