package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root mapper for the response; delegates parsing to the Data.invoke factory.
 */
class DataMapper : ResponseFieldMapper<GetObservationByIdWithContentQuery.Data> {
  override fun map(responseReader: ResponseReader): GetObservationByIdWithContentQuery.Data =
      GetObservationByIdWithContentQuery.Data.invoke(responseReader)
}
