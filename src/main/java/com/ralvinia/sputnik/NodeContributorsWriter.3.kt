package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeContributorsWriter : Function2<List<HealthEventsQuery.Contributor?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(`value`: List<HealthEventsQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null contributors list writes no items, unlike an empty list.
        if (`value` != null) {
            for (item in `value`) {
                // A null contributor is written as a null object, so list order and positions are
                // kept.
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
