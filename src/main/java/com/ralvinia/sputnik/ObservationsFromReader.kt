/*
 * Builds Observations from a response reader by calling Observations(reader), packaged as a
 * function value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObservationsFromReader : Function1<ResponseReader, GetObservationsQuery.Observations> {
  override fun invoke(reader: ResponseReader): GetObservationsQuery.Observations =
      GetObservationsQuery.Observations(reader)
}
