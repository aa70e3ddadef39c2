package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is a nested object, parsed by the single-object Medium reader.
 */
internal object MediaReader : (ResponseReader.ListItemReader) -> GetObservationByIdWithContentQuery.Medium {
  override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdWithContentQuery.Medium =
      reader.readObject<GetObservationByIdWithContentQuery.Medium> {
    MediumReader.invoke(it)
  }
}
