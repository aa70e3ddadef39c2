/*
 * Names who wrote a message or comment; image is null when not given.
 */
package com.ralvinia.home.model.classes.account.message

data class Author(
    val name: String,
    val image: String? = null
)
