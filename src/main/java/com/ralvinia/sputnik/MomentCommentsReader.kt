package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Comment

// Reads one entry of the moment's comments list as an object.
internal object MomentCommentsReader : Function1<ListItemReader, Comment> {
  /**
   * Delegates to MomentCommentReader, so list items and single comments share Comment.invoke.
   */
  override fun invoke(reader: ListItemReader): Comment = reader.readObject<Comment>(
      MomentCommentReader)
}
