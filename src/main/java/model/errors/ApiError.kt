package model.errors

/**
 * An error answered by one of the APIs: the HTTP status code (or an app code that replaces it)
 * with the request and the response body it came from.
 */
class ApiError(message: String?, var code: Int? = null) : Error(message) {
    var json: String? = null
    var url: String? = null
    var requestBody: String? = null
}
