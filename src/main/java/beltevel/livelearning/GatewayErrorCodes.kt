/*
 * Gives names to HTTP status codes as integer constants for the live learning code.
 */
package beltevel.livelearning

object GatewayErrorCodes {
    const val BAD_REQUEST: Int = 400
    const val FORBIDDEN: Int = 403
    const val NOT_FOUND: Int = 404
    const val CANT_PROCESS = 422
    const val FAILED_DEPENDENCY = 424
}
