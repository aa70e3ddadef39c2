/*
 * Reads one element of a response list as a comment: the list item reader opens the nested object,
 * and CommentReader, which calls Comment.invoke, fills it in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object CommentListItemReader :
    Function1<ResponseReader.ListItemReader, GetLearningStoryByIdQuery.Comment> {
  /**
   * The non-null cast means a null item from readObject throws instead of becoming a null comment.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLearningStoryByIdQuery.Comment =
      reader.readObject(CommentReader) as GetLearningStoryByIdQuery.Comment
}
