package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Feeling

// Reads one entry of the moment's feelings list as an object.
internal object MomentFeelingsReader : Function1<ListItemReader, Feeling> {
  /**
   * Delegates to MomentFeelingReader, so list items and single feelings share Feeling.invoke.
   */
  override fun invoke(reader: ListItemReader): Feeling = reader.readObject<Feeling>(
      MomentFeelingReader)
}
