/*
 * Parses a Comment from a ResponseReader via Comment.invoke; CommentListItemLambda reuses it for
 * each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Comment

internal object CommentLambda : Function1<ResponseReader, Comment> {
    override fun invoke(reader: ResponseReader): Comment = Comment.invoke(reader)
}
