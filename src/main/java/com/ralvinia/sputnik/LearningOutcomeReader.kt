/*
 * Wraps LearningOutcome.invoke in a Function1 object, so the same parsing can be passed as a
 * reader value, as LearningOutcomeListItemReader does when reading list elements.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object LearningOutcomeReader :
    Function1<ResponseReader, GetLearningStoryByIdQuery.LearningOutcome> {
  override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.LearningOutcome =
      GetLearningStoryByIdQuery.LearningOutcome.invoke(reader)
}
