package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
/**
 * ContributorListItemReader passes this to readObject. It is stateless, so one shared instance
 * serves every list element.
 */
internal object ContributorReader :
    Function1<ResponseReader, GetLearningStoryByIdQuery.Contributor> {
  override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.Contributor =
      GetLearningStoryByIdQuery.Contributor.invoke(reader)
}
