/*
 * Serializes a nullable list of contributors into a response list writer, handing each element's
 * own marshaller to writeObject in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object ContributorListWriter :
    Function2<List<GetLearningStoryByIdQuery.Contributor?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(value: List<GetLearningStoryByIdQuery.Contributor?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list produces no calls; otherwise each element, including a null one sent as a null
    // marshaller, produces exactly one writeObject call.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
