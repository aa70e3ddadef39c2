/*
 * Lets the response parser build a GetLearningStoryByIdQuery.LearningOutcome through the
 * ResponseFieldMapper interface by delegating the whole read to LearningOutcome.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LearningOutcomeFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.LearningOutcome> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.LearningOutcome {
    return GetLearningStoryByIdQuery.LearningOutcome.invoke(responseReader)
  }
}
