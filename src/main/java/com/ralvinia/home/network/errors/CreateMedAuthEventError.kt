package com.ralvinia.home.network.errors

/**
 * This is passed back if the medication authorisation event cannot be created
 */
class CreateMedAuthEventError(message: String) : Error(message)
