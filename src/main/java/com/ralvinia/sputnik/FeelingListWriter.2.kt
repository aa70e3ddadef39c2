package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items, and each null feeling is written as null.
 */
internal object FeelingListWriter : Function2<List<GetObservationsQuery.Feeling?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetObservationsQuery.Feeling?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
