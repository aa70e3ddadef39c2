package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts LearningOutcomeReader to list elements: readObject first opens each element's nested
 * object reader.
 */
internal object LearningOutcomeListItemReader :
    Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.LearningOutcome> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.LearningOutcome =
        reader.readObject { r -> LearningOutcomeReader(r) }
}
