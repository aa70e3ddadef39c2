/*
 * Pairs a comment id with its publish status as an immutable value.
 */
package com.ralvinia.home.model.classes

data class CommentStatus(val id: Int, val status: PublishStatus)
