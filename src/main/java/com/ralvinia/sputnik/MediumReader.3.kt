package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Medium.invoke as a function value where a reader is expected.
 */
internal object MediumReader : (ResponseReader) -> GetObservationByIdWithContentQuery.Medium {
  override fun invoke(reader: ResponseReader): GetObservationByIdWithContentQuery.Medium =
      GetObservationByIdWithContentQuery.Medium.invoke(reader)
}
