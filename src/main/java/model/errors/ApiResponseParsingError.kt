/*
 * Error subclass that carries only a message and no code.
 */
package model.errors

class ApiResponseParsingError(message: String) : Error(message)
