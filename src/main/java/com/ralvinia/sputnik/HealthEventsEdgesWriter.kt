/*
 * Writes edges into a response list, each through its own marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object HealthEventsEdgesWriter : Function2<List<HealthEventsQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(`value`: List<HealthEventsQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null edge passes a null marshaller.
        if (`value` != null) {
            for (item in `value`) {
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
