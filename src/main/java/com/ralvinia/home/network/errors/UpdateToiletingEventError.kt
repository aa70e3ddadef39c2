package com.ralvinia.home.network.errors

/**
 * This is passed back if the EventResponse cannot be edited
 */
class UpdateToiletingEventError(message: String):Error(message)
