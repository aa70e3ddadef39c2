/*
 * A function object that builds a CreatedBy by passing the reader straight to CreatedBy.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CreatedBy

internal object CommentCreatedByReader : (ResponseReader) -> CreatedBy {
  override fun invoke(reader: ResponseReader): CreatedBy = CreatedBy.invoke(reader)
}
