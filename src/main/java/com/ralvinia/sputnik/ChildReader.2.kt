package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
/**
 * ChildListItemReader passes this to readObject. It is stateless, so one shared instance serves
 * every list element.
 */
internal object ChildReader : Function1<ResponseReader, GetLearningStoryByIdQuery.Child> {
  override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.Child =
      GetLearningStoryByIdQuery.Child.invoke(reader)
}
