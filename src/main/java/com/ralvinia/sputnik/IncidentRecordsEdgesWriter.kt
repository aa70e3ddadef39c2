/*
 * Writes each edge of a list through that edge's own marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Edge

internal object IncidentRecordsEdgesWriter : (List<Edge?>?, ListItemWriter) -> Unit {
  override fun invoke(list: List<Edge?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, while a null edge hands writeObject a null marshaller.
    list?.forEach { edge ->
      listItemWriter.writeObject(edge?.marshaller())
    }
  }
}
