package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items, and each null learning outcome is written as null.
 */
internal object LearningOutcomeListWriter : Function2<List<GetObservationsQuery.LearningOutcome?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetObservationsQuery.LearningOutcome?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
