package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Contributor

// Reads one entry of the moment's contributors list as an object.
internal object MomentContributorsReader : Function1<ListItemReader, Contributor> {
  /**
   * Delegates to MomentContributorReader, so list items and single contributors share one
   * Contributor.invoke.
   */
  override fun invoke(reader: ListItemReader): Contributor = reader.readObject<Contributor>(
      MomentContributorReader)
}
