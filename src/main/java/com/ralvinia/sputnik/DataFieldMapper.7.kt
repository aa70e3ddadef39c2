package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetLearningTableByIdQuery.Data> {
  /**
   * All parsing of the response's top-level data is left to Data.invoke.
   */
  override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Data = GetLearningTableByIdQuery.Data.invoke(responseReader)
}
