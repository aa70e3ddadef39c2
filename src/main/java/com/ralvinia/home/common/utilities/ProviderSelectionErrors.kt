/*
 * Error subclass whose mandatory message overrides the nullable one from Throwable.
 */
package com.ralvinia.home.common.utilities

class ProviderSelectionErrors(override val message: String) : Error(message)
