/*
 * Writes each edge as an object list item through its marshaller; a null list writes nothing, and
 * a null edge passes a null marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeListWriter : Function2<List<GetObservationsQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetObservationsQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
