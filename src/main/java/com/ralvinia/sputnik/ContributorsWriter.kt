/*
 * Writes each moment contributor into an Apollo list item writer through that contributor's own
 * marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ContributorsWriter : Function2<List<GetMomentByIdQuery.Contributor?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<GetMomentByIdQuery.Contributor?>?,
        listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null element passes null to writeObject.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
