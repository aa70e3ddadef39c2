package sputnik

interface ISharedSecretHttpClient {
    // Header carrying the shared secret key
    fun sharedSecretHeaders(sharedSecretKey: String): Map<String, String> {
        // The key is sent verbatim, with no trimming or validation.
        return mapOf("x-api-key" to sharedSecretKey)
    }
}
