/*
 * Maps a response reader to Observations by delegating to Observations.invoke, so it can serve
 * wherever a ResponseFieldMapper is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ObservationsMapper : ResponseFieldMapper<GetObservationsQuery.Observations> {
  override fun map(responseReader: ResponseReader): GetObservationsQuery.Observations =
      GetObservationsQuery.Observations.invoke(responseReader)
}
