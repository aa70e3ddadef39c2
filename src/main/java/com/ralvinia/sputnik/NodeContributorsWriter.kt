/*
 * Writes each contributor of the list through its marshaller; a null list writes nothing, and a
 * null contributor passes null to writeObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeContributorsWriter : Function2<List<GetChildEventsQuery.Contributor?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override
      fun invoke(list: List<GetChildEventsQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter)
      : Unit {
    list?.forEach { value ->
    listItemWriter.writeObject(value?.marshaller())
  }
  }
}
