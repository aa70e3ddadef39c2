package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Comment

/**
 * Adapts Comment's parser to Apollo's ResponseFieldMapper so callers can pass it.
 */
class CommentMapper : ResponseFieldMapper<Comment> {
  override fun map(responseReader: ResponseReader): Comment = Comment.invoke(responseReader)
}
