/*
 * Maps each item of an Apollo list field to a Comment.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByIdQuery.Comment

internal object CommsCenterPostCommentsReader : Function1<ResponseReader.ListItemReader, Comment> {
  /**
   * readObject opens the item's nested object and hands its reader to Comment for parsing.
   */
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject {
    Comment.invoke(it)
  }
}
