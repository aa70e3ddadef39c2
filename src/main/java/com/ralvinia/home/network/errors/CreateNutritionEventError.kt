package com.ralvinia.home.network.errors

/**
 * This is passed back if the EventResponse cannot be created
 */
class CreateNutritionEventError(message: String):Error(message)
