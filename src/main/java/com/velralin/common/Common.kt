/*
 * Prints a message to standard output with a fixed prefix.
 */
package com.velralin.common

fun logMessage(message: String?) {
    println("com.velralin: $message")
}
