/*
 * Lets code that expects an Apollo ResponseFieldMapper build a Comment by passing the reader
 * straight to Comment.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Comment

class CommentMapper : ResponseFieldMapper<Comment> {
  override fun map(responseReader: ResponseReader): Comment =
      Comment.invoke(responseReader)
}
