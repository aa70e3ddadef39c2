/*
 * Lists the kinds of nutrition item; @Keep keeps these constants intact under code shrinking.
 */
package com.ralvinia.home.model.enums

import androidx.annotation.Keep

@Keep
enum class NutritionItemType {
    DRINK,
    FOOD,
    PHOTO,
    CUSTOM
}
