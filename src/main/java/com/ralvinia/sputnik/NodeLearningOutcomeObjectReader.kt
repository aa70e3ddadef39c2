/*
 * Stateless singleton function that builds a GetObservationsQuery.LearningOutcome from an object's
 * ResponseReader through LearningOutcome's companion invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeLearningOutcomeObjectReader : Function1<ResponseReader, GetObservationsQuery.LearningOutcome> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.LearningOutcome =
        GetObservationsQuery.LearningOutcome.invoke(reader)
}
