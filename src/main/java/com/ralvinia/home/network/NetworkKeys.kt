/*
 * Holds string constants for HTTP header names and for financial statement download parameters.
 */
package com.ralvinia.home.network

object NetworkKeys {

    const val AUTHORIZATION_KEY: String = "Authorization"
    const val X_API_KEY: String = "x-api-key"
    const val CONTENT_TYPE_KEY: String = "Content-Type"

    /**
     * Date and range keys for financial statement download requests.
     */
    object FileDownload{
        const val FINANCIAL_STATEMENT_START_DATE_KEY: String = "start_date"
        const val FINANCIAL_STATEMENT_FINISH_DATE_KEY: String = "finish_date"
        const val FINANCIAL_STATEMENT_RANGE_KEY: String = "range"
    }
}
