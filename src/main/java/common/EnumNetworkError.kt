/*
 * Network error kinds, each carrying a user-facing message.
 */
package common

enum class EnumNetworkError(val message: String) {
    NO_INTERNET_CONNECTION("No internet connection"),
    UNSTABLE_CONNECTION("Unstable network connection")
}
