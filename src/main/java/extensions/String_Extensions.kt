/*
 * Adds string helpers: each newline becomes a backslash followed by n, and only "1" maps to true.
 */
package extensions

val String.withEscapedNewlines: String get() {
    return replace("\n", "\\n", ignoreCase = true)
}

fun String.numericToBoolean(): Boolean = equals("1")
