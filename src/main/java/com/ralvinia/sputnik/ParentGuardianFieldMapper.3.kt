package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response into a ParentGuardian through its companion reader.
class ParentGuardianFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.ParentGuardian> {
    override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.ParentGuardian {
        // Delegates to the companion reader, so field reading rules stay in one place.
        return GetLearningStoryByIdQuery.ParentGuardian.invoke(responseReader)
    }
}
