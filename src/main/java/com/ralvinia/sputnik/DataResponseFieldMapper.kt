package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps the query response into Data through its companion reader.
class DataResponseFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Data {
        // Delegates to the companion reader, so this mapper adds no parsing of its own.
        return GetLearningStoryByIdQuery.Data.invoke(responseReader)
    }
}
