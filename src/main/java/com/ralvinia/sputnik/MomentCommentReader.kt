/*
 * Builds a Comment from a ResponseReader; MomentCommentsReader hands this object to readObject for
 * each comments entry.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Comment

internal object MomentCommentReader : Function1<ResponseReader, Comment> {
  override fun invoke(reader: ResponseReader): Comment = Comment.invoke(reader)
}
