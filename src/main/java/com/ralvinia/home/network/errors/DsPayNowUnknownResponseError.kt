package com.ralvinia.home.network.errors

/**
 * This isn't a generic error, it is specific to unknown DsPayNow responses
 */
class DsPayNowUnknownResponseError(message: String):Error(message)
