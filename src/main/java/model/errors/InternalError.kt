/*
 * Plain Error subclass that passes its message straight to Error.
 */
package model.errors

class InternalError(message: String) : Error(message)
