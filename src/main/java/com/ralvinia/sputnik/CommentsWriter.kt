/*
 * Writes each moment comment into an Apollo list item writer through that comment's own
 * marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CommentsWriter : Function2<List<GetMomentByIdQuery.Comment?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<GetMomentByIdQuery.Comment?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null element passes null to writeObject.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
