/*
 * Error subclass whose non-null message is supplied at construction.
 */
package com.ralvinia.home.common.utilities

class ItemDetailsLoadingError(override val message: String) : Error(message)
