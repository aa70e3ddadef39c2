/*
 * Error subclass for nutrition event API failures, with optional message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class NutritionEventApiError(
    override val message: String?
) : Error(message)
