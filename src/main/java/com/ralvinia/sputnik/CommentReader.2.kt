package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Single shared function object over Comment.invoke; CommentListItemReader calls it for each
 * element.
 */
internal object CommentReader : Function1<ResponseReader, GetObservationByIdQuery.Comment> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Comment =
        GetObservationByIdQuery.Comment.invoke(reader)
}
