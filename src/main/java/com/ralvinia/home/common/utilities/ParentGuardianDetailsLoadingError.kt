/*
 * Defines an Error whose message property is non-null and required.
 */
package com.ralvinia.home.common.utilities

class ParentGuardianDetailsLoadingError(override val message: String) : Error(message)
