/*
 * Wraps Observation.invoke as a function object that reads one Observation from a ResponseReader
 * and can be passed as a lambda.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObservationReader : (ResponseReader) -> GetObservationByIdWithContentQuery.Observation {
  override fun invoke(reader: ResponseReader): GetObservationByIdWithContentQuery.Observation =
      GetObservationByIdWithContentQuery.Observation.invoke(reader)
}
