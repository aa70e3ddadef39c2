/*
 * Lets the response parser build the fragments part of a comment through the ResponseFieldMapper
 * interface by delegating the read to Comment.Fragments.invoke with the same reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommentFragmentsFieldMapper :
    ResponseFieldMapper<GetLearningStoryByIdQuery.Comment.Fragments> {
  override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Comment.Fragments {
    return GetLearningStoryByIdQuery.Comment.Fragments.invoke(responseReader)
  }
}
