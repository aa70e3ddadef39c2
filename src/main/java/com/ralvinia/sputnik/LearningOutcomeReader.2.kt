package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Single shared function object over LearningOutcome.invoke; LearningOutcomeListItemReader calls
 * it for each element.
 */
internal object LearningOutcomeReader :
    Function1<ResponseReader, GetObservationByIdQuery.LearningOutcome> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.LearningOutcome =
        GetObservationByIdQuery.LearningOutcome.invoke(reader)
}
