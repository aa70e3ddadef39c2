/*
 * Reads one item of a comments list: readObject opens the item as an object, then
 * NodeCommentObjectReader builds the Comment from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeCommentsListReader : Function1<ResponseReader.ListItemReader, GetObservationsQuery.Comment> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.Comment =
        reader.readObject(NodeCommentObjectReader)
}
