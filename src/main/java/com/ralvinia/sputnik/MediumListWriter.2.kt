package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items, and a null medium is written as null.
 */
internal object MediumListWriter : Function2<List<GetObservationsQuery.Medium?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetObservationsQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
