/*
 * Maps a unit name, matched case-insensitively against singular and plural aliases, to a
 * MeasurementUnit carrying its canonical symbol and fixed numbers; unrecognized names give null.
 */
package com.ralvinia.home.common.utilities

import com.ralvinia.home.model.classes.health.nutrition.MeasurementUnit
import java.util.Locale

object UnitUtilities {

    fun getUnitForName(name: String): MeasurementUnit? {
        // Lowercasing uses the default locale, so "Grams" and "GRAMS" both reach the g entry, and
        // "mug" and "cups" both yield the cup unit.
        return when (name.lowercase(Locale.getDefault())) {
            "g", "gram", "grams" -> MeasurementUnit("g", 0.0, 1000.0, 5.0, 0.0)
            "mg", "milligram", "milligrams" -> MeasurementUnit("mg", 0.0, 1000.0, 5.0, 0.0)
            "oz", "ounce", "ounces" -> MeasurementUnit("oz", 0.0, 1000.0, 0.5, 4.0)
            "ml", "millilitre", "millilitres" -> MeasurementUnit("ml", 0.0, 1000.0, 5.0, 120.0)
            "mug", "mugs", "cup", "cups" -> MeasurementUnit("cup", 0.0, 100.0, 0.25, 1.0)
            "servings", "serving" -> MeasurementUnit("serving", 0.0, 10.0, 0.5, 1.0)
            "portion", "portions" -> MeasurementUnit("portion", 0.0, 100.0, 0.25, 1.0)
            "bottle", "bottles" -> MeasurementUnit("bottle", 0.0, 100.0, 0.25, 0.25)
            else -> null
        }
    }
}
