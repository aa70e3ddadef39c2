/*
 * Reads one element of a response list as a contributor: the list item reader opens the nested
 * object, and GetLearningStoryByIdQuery.ContributorReader builds the Contributor from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object ContributorListItemReader :
    Function1<ResponseReader.ListItemReader, GetLearningStoryByIdQuery.Contributor> {
  /**
   * The result is cast to a non-null Contributor, so a null item from readObject throws rather
   * than being passed on.
   */
  override fun invoke(reader: ResponseReader.ListItemReader):
      GetLearningStoryByIdQuery.Contributor =
      reader.readObject(GetLearningStoryByIdQuery.ContributorReader) as
          GetLearningStoryByIdQuery.Contributor
}
