/*
 * Writes each medium of the list through its marshaller; a null list writes nothing, and a null
 * medium passes null to writeObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeMediaWriter : Function2<List<GetChildEventsQuery.Medium?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetChildEventsQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter)
      : Unit {
    list?.forEach { value ->
    listItemWriter.writeObject(value?.marshaller())
  }
  }
}
