/*
 * Reads one media list item as a nested object and leaves field parsing to the Medium factory,
 * which receives the nested reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object MediaListItemReader : (ResponseReader.ListItemReader) -> GetObservationByIdQuery.Medium {
  override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Medium {
    return reader.readObject<GetObservationByIdQuery.Medium> {
      GetObservationByIdQuery.Medium.invoke(it)
    }
  }
}
