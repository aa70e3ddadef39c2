package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each learning outcome as an object item, or null for missing outcomes.
internal object LearningOutcomesWriter : Function2<List<GetLearningStoryByIdQuery.LearningOutcome?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<GetLearningStoryByIdQuery.LearningOutcome?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, the same as an empty list.
        if (list != null) {
            for (item in list) {
                // A null outcome is written as a null item, so every other outcome keeps its
                // position.
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
