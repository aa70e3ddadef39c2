/*
 * Lets the response parser build a GetLearningStoryByIdQuery.LearningStory through the
 * ResponseFieldMapper interface by delegating the whole read to LearningStory.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LearningStoryFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.LearningStory> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.LearningStory {
    return GetLearningStoryByIdQuery.LearningStory.invoke(responseReader)
  }
}
