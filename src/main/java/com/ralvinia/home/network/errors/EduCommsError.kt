package com.ralvinia.home.network.errors

/**
 * This is passed back if the eduComs service returns an error
 */
class EduCommsError(message: String):Error(message)
