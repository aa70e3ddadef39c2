/*
 * Wraps the Observation factory as a function value, so code that expects a reader-to-object
 * function can build an Observation.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParentGuardianObservationReader : Function1<ResponseReader, GetObservationByIdQuery.Observation> {
  override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Observation {
    return GetObservationByIdQuery.Observation.invoke(reader)
  }
}
