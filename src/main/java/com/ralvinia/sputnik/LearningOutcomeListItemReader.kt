/*
 * Reads one element of a response list as a learning outcome: the list item reader opens the
 * nested object, and LearningOutcomeReader, which calls LearningOutcome.invoke, fills it in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object LearningOutcomeListItemReader : Function1<ResponseReader.ListItemReader,
    GetLearningStoryByIdQuery.LearningOutcome> {
  /**
   * The non-null cast makes a null item from readObject throw instead of yielding a null outcome.
   */
  override fun invoke(reader: ResponseReader.ListItemReader):
      GetLearningStoryByIdQuery.LearningOutcome =
      reader.readObject(LearningOutcomeReader) as GetLearningStoryByIdQuery.LearningOutcome
}
