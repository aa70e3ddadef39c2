package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<GetObservationByIdQuery.Data> {
  /**
   * Holds no state; the Data object is built entirely by Data.invoke.
   */
  override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Data {
    return GetObservationByIdQuery.Data.invoke(responseReader)
  }
}
