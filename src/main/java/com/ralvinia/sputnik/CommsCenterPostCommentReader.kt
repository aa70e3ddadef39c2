/*
 * Builds a Comment from a reader via Comment.invoke; CommsCenterPostCommentListReader uses it for
 * each list item.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Comment

internal object CommsCenterPostCommentReader : (ResponseReader) -> Comment {
  override fun invoke(reader: ResponseReader): Comment = Comment.invoke(reader)
}
