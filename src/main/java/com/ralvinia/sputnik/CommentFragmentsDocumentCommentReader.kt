/*
 * Wraps DocumentComment's companion invoke as a function object, so a ResponseReader can be turned
 * into a DocumentComment fragment.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.DocumentComment

internal object CommentFragmentsDocumentCommentReader : Function1<ResponseReader, DocumentComment>
    {
  override fun invoke(reader: ResponseReader): DocumentComment = DocumentComment.invoke(reader)
}
