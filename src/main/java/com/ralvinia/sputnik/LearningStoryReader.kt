/*
 * Wraps LearningStory's companion invoke in a singleton Function1, so it can be passed wherever a
 * ResponseReader-to-LearningStory function value is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a LearningStory through its companion reader.
internal object LearningStoryReader : Function1<ResponseReader, GetLearningStoryByIdQuery.LearningStory> {
    override operator fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.LearningStory {
        // Delegates fully, so all field reading happens in the companion.
        return GetLearningStoryByIdQuery.LearningStory.invoke(reader)
    }
}
