/*
 * Categories a network failure is sorted into; there are three.
 */
package com.ralvinia.home.network.errors

enum class ErrorType {
    UNAUTHORIZED,
    UNKNOWN,
    NO_NETWORK
}
