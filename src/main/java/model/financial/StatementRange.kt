/*
 * Statement period held as unparsed date strings, with an optional unit count and range type that
 * both default to null.
 */
package model.financial

class StatementRange(
    val startDate: String,
    val endDate: String,
    val units: Int? = null,
    val type: EnumStatementRangeType? = null
)
