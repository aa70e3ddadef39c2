/*
 * Turns a payment web flow's redirect URL into a result: a regex extracts the responseCode query
 * value, which is matched against each constant's code, with UNKNOWN as the fallback.
 */
package com.ralvinia.home.model.enums

/**
 * The lazy group stops at the first ampersand, so a responseCode that ends the URL with no
 * trailing ampersand yields no match.
 */
const val RESPONSE_URL_REGEX = "responseCode=(.*?)&"

enum class DsPayNowWebFlowResponse(
    val dsResponseCode: String,
    val resultCode: Int
) {
    AUTHORISED(
        dsResponseCode = "Authorised",
        resultCode = -5000
    ),
    /**
     * Codes keep their plus-encoded spaces because the raw query text is compared without
     * decoding.
     */
    DECLINED(
        dsResponseCode = "Declined+Do+Not+Honour",
        resultCode = -5001
    ),
    DECLINED_INSUFFICIENT_FOUNDS(
        dsResponseCode = "Declined+Insufficient+Funds",
        resultCode = -5002
    ),
    DECLINED_CARD_EXPIRED(
        dsResponseCode = "Declined+Card+Expired",
        resultCode = -5003
    ),
    DECLINED_NOT_SUBMITTED(
        dsResponseCode = "TryAgain",
        resultCode = -5004
    ),
    UNKNOWN(
        dsResponseCode = "Unknown",
        resultCode = -5005
    );

    companion object {
        /**
         * Returns null only when no responseCode is found; for example, responseCode=Foo& gives
         * UNKNOWN.
         */
        fun mapUrlResponse(url: String?): DsPayNowWebFlowResponse? {
            val urlResponseCode: String? = getUrlResponseCode(url)
            return urlResponseCode?.let {
                getByDsResponseCode(it)
            } ?: null
        }

        /**
         * Null input is searched as an empty string and yields null.
         */
        fun getUrlResponseCode(url: String?): String?
                = RESPONSE_URL_REGEX.toRegex().find(input = url ?: String())?.groups?.get(1)?.value

        private fun getByDsResponseCode(dsResponseCode: String): DsPayNowWebFlowResponse {
            return values().firstOrNull {
                it.dsResponseCode == dsResponseCode
            } ?: UNKNOWN
        }
    }
}
