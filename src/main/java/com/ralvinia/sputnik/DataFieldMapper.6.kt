package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the whole query result. Parsing lives in Data.invoke.
 */
class DataFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Data> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Data {
    return GetLearningStoryByIdQuery.Data.invoke(responseReader)
  }
}
