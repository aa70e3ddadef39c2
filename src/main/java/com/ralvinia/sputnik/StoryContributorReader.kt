/*
 * Wraps the StoryContributor fragment's invoke factory in a Function1 object, so that parsing the
 * fragment from a ResponseReader can be passed around as a reader value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.StoryContributor

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object StoryContributorReader : Function1<ResponseReader, StoryContributor> {
  override fun invoke(reader: ResponseReader): StoryContributor =
      StoryContributor.invoke(reader)
}
