/*
 * Describes a numeric unit's range, step and default value; commonName falls back to name.
 */
package com.ralvinia.home.model.classes.health.nutrition

data class MeasurementUnit(
    val name: String,
    val minValue: Double,
    val maxValue: Double,
    val stepValue: Double,
    val defaultValue: Double,
    var commonName: String = name,
)
