/*
 * Serializes a nullable list of comments into a response list writer by handing each element's own
 * marshaller to writeObject, in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object CommentListWriter :
    Function2<List<GetLearningStoryByIdQuery.Comment?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(value: List<GetLearningStoryByIdQuery.Comment?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing; otherwise each element, null ones included, gets one writeObject
    // call, so two comments and one null yield three calls.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
