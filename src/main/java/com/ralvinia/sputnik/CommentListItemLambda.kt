/*
 * Reads one Comment list element as a nested object and leaves its field parsing to CommentLambda.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Comment

internal object CommentListItemLambda : Function1<ResponseReader.ListItemReader, Comment> {
    override fun invoke(reader: ResponseReader.ListItemReader): Comment = reader.readObject(CommentLambda)
}
