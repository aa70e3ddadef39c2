package com.ralvinia.home.network.errors

/**
 * Generic network error we can return to the UI from the viewModels
 */
data class Errors(val errorType: ErrorType, val message: String, var errorCode:Int? = null)
