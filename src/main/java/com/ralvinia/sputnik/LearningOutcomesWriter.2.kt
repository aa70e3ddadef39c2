package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LearningOutcomesWriter : Function2<List<GetLearningTableByIdQuery.LearningOutcome?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetLearningTableByIdQuery.LearningOutcome?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, but each null outcome still takes a slot and reaches
    // writeObject as null.
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
