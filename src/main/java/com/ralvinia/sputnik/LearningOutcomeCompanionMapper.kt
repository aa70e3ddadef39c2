/*
 * Exposes the companion invoke of GetObservationsQuery.LearningOutcome as an Apollo
 * ResponseFieldMapper, building a LearningOutcome from the reader passed in, unchanged.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LearningOutcomeCompanionMapper : ResponseFieldMapper<GetObservationsQuery.LearningOutcome> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.LearningOutcome =
        GetObservationsQuery.LearningOutcome.invoke(responseReader)
}
