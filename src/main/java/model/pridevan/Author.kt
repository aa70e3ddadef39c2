package model.pridevan

/**
 * Office API posts and comments carry the same author as the gateway's.
 */
typealias Author = model.Author
