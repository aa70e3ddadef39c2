package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless: parsing rules for Child live entirely in Child.invoke.
 */
class ChildFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Child> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Child {
    return GetLearningStoryByIdQuery.Child.invoke(responseReader)
  }
}
