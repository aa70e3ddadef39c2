/*
 * Lets callers that expect a ResponseFieldMapper obtain a LearningOutcome, while all field reading
 * stays in LearningOutcome.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.LearningOutcome] from the response.
 */
class LearningOutcomeMapper : ResponseFieldMapper<GetObservationByIdQuery.LearningOutcome> {
    /**
     * The class holds no state, so one instance can be reused for any number of responses.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.LearningOutcome =
        GetObservationByIdQuery.LearningOutcome.invoke(responseReader)
}
