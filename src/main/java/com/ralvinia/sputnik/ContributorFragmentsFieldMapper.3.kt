package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless: the reader goes straight to Contributor.Fragments.invoke, which owns all parsing
 * rules.
 */
class ContributorFragmentsFieldMapper :
    ResponseFieldMapper<GetLearningStoryByIdQuery.Contributor.Fragments> {
  override fun map(responseReader: ResponseReader):
      GetLearningStoryByIdQuery.Contributor.Fragments {
    return GetLearningStoryByIdQuery.Contributor.Fragments.invoke(responseReader)
  }
}
