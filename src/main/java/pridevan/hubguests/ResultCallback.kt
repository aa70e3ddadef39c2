package pridevan.hubguests

/**
 * Receives the parsed result, or the error.
 */
typealias ResultCallback = (Any?, Error?) -> Unit
