/*
 * Joins strings as [a,b], or ["a","b"] when includeQuotes is true; an empty list gives [].
 */
package extensions

fun List<String>.getJoinedString(includeQuotes: Boolean = false): String {
    return joinToString(",", "[", "]") { if (includeQuotes) "\"$it\"" else it }
}
