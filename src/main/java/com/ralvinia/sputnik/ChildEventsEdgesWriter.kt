/*
 * Writes each edge of the list through its marshaller; a null list writes nothing, and a null edge
 * passes null to writeObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildEventsEdgesWriter : Function2<List<GetChildEventsQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetChildEventsQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter)
      : Unit {
    list?.forEach { value ->
    listItemWriter.writeObject(value?.marshaller())
  }
  }
}
