/*
 * Lets the response parser build a GetLearningStoryByIdQuery.Comment through the
 * ResponseFieldMapper interface by delegating the whole read to Comment.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommentFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Comment> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Comment {
    return GetLearningStoryByIdQuery.Comment.invoke(responseReader)
  }
}
