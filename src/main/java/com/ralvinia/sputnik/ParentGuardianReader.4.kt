package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
/**
 * Function form of ParentGuardian.invoke for APIs that take a reader-to-object function. It is
 * stateless, so one singleton serves every caller.
 */
internal object ParentGuardianReader :
    Function1<ResponseReader, GetLearningStoryByIdQuery.ParentGuardian> {
  override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.ParentGuardian =
      GetLearningStoryByIdQuery.ParentGuardian.invoke(reader)
}
