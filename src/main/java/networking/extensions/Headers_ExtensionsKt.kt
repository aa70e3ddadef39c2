/*
 * Merges two Ktor header sets; an empty side returns the other unchanged.
 */
package networking.extensions

import io.ktor.http.Headers

fun Headers.plus(other: Headers): Headers {
    return when {
        this.isEmpty() -> other
        other.isEmpty() -> {
            this
        }
        else -> {
            Headers.build {
                // this@plus names the receiver, since plain this is the builder here.
                this.appendAll(this@plus)
                this.appendAll(other)
            }
        }
    }
}
