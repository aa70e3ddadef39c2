package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts CommentReader to list elements: readObject first opens the element's nested object
 * reader.
 */
internal object CommentListItemReader :
    Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Comment> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Comment =
        reader.readObject { r -> CommentReader(r) }
}
