/*
 * Writes each moment feeling into an Apollo list item writer through that feeling's own
 * marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object FeelingsWriter : Function2<List<GetMomentByIdQuery.Feeling?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<GetMomentByIdQuery.Feeling?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null element passes null to writeObject.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
