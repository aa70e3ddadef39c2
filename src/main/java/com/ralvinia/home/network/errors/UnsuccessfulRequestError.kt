/*
 * Error that keeps the numeric status code beside its message.
 */
package com.ralvinia.home.network.errors

class UnsuccessfulRequestError(val statusCode: Int, statusMessage: String) : Error(statusMessage)
