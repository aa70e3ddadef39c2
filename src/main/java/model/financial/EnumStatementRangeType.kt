package model.financial

enum class EnumStatementRangeType {
    Weekly, Monthly;

    companion object {
        /**
         * Matches names ignoring case, so "monthly" gives Monthly.
         */
        fun getFromString(name: String): EnumStatementRangeType {
            values().forEach {
                if (it.toString().equals(name, true)) return it
            }
            // Any unmatched name, such as "daily", gives Weekly instead of an error.
            return Weekly
        }
    }
}
