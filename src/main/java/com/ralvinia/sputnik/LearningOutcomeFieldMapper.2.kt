package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.LearningOutcome

/**
 * Stateless adapter exposing LearningOutcome's reader factory as a ResponseFieldMapper; no
 * per-call state.
 */
class LearningOutcomeFieldMapper : ResponseFieldMapper<LearningOutcome> {
    override fun map(responseReader: ResponseReader): LearningOutcome =
            LearningOutcome.invoke(responseReader)
}
