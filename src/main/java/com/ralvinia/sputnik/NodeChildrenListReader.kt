/*
 * Reads one item of a children list: readObject opens the item as an object, then
 * NodeChildObjectReader builds the Child from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeChildrenListReader : Function1<ResponseReader.ListItemReader, GetObservationsQuery.Child> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.Child =
        reader.readObject(NodeChildObjectReader)
}
