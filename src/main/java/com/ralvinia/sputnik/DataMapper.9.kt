package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Data.invoke to ResponseFieldMapper for the response root.
 */
class DataMapper : ResponseFieldMapper<GetObservationsQuery.Data> {
  override fun map(responseReader: ResponseReader): GetObservationsQuery.Data =
      GetObservationsQuery.Data.invoke(responseReader)
}
