/*
 * Enum of CWA statuses, each tied to a lowercase status string.
 */
package model.financial

enum class EnumCwaStatus(val status: String) {
    NOT_APPLICABLE("not_applicable"),
    INVALID("invalid"),
    VALID("valid")
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "VALID" or an unknown string falls back to
         * NOT_APPLICABLE.
         */
        fun getStatusFromString(value: String): EnumCwaStatus {
            enumValues<EnumCwaStatus>().forEach {
                if (it.status == value) return it
            }
            return EnumCwaStatus.NOT_APPLICABLE
        }
    }
}
