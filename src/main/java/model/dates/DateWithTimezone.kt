/*
 * Holds a date and its timezone as two plain strings.
 */
package model.dates

data class DateWithTimezone(val timezone: String, val date: String)
