/*
 * Writes a list of CommsCenterHubMessage values to a list writer, one writeObject call per
 * element, in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.CommsCenterHubMessage

internal object CommsCenterHubMessageListMarshaller : Function2<List<CommsCenterHubMessage?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<CommsCenterHubMessage?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null element passes a null marshaller to writeObject.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
