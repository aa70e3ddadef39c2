/*
 * Wraps Comment.invoke in a Function1 object, so that the same parsing can be passed as a value
 * wherever a reader function is expected, as CommentListItemReader does.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object CommentReader : Function1<ResponseReader, GetLearningStoryByIdQuery.Comment> {
  override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.Comment =
      GetLearningStoryByIdQuery.Comment.invoke(reader)
}
