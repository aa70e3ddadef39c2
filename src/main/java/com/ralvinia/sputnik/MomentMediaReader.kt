package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Medium

// Reads one entry of the moment's media list as an object.
internal object MomentMediaReader : Function1<ListItemReader, Medium> {
  /**
   * Delegates to MomentMediumReader, so list items and single media share Medium.invoke.
   */
  override fun invoke(reader: ListItemReader): Medium = reader.readObject<Medium>(MomentMediumReader)
}
