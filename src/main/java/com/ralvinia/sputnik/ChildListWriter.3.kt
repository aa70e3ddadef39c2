package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items, and a null child is written as null.
 */
internal object ChildListWriter : Function2<List<GetObservationsQuery.Child?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetObservationsQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
