package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless: parsing rules for Contributor live entirely in Contributor.invoke.
 */
class ContributorFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Contributor> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Contributor {
    return GetLearningStoryByIdQuery.Contributor.invoke(responseReader)
  }
}
