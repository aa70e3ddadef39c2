/*
 * Error subclass that carries only the given message.
 */
package com.ralvinia.home.network.errors

class ContactError(message: String) : Error(message)
