/*
 * Reads one element of a response list as a child object: the list item reader opens the nested
 * object, GetLearningStoryByIdQuery.ChildReader fills it, and the result is cast to Child.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object ChildListItemReader :
    Function1<ResponseReader.ListItemReader, GetLearningStoryByIdQuery.Child> {
  /**
   * The cast is to a non-null type, so a null item from readObject throws instead of returning
   * null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLearningStoryByIdQuery.Child =
      reader.readObject(GetLearningStoryByIdQuery.ChildReader) as GetLearningStoryByIdQuery.Child
}
