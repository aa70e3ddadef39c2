/*
 * Reads one Comment from a list item: the item is read as a nested object, then parsed by
 * CommsCenterPostCommentReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Comment

internal object CommsCenterPostCommentListReader : (ResponseReader.ListItemReader) -> Comment {
  override fun invoke(reader: ResponseReader.ListItemReader): Comment = reader.readObject(CommsCenterPostCommentReader)
}
