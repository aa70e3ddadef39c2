/*
 * Error subclass for authentication API failures, holding a nullable message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class AuthenticationApiError(
    override val message: String?
) : Error(message)
