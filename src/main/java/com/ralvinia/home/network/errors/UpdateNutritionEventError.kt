package com.ralvinia.home.network.errors

/**
 * This is passed back if the EventResponse cannot be edited
 */
class UpdateNutritionEventError(message: String):Error(message)
