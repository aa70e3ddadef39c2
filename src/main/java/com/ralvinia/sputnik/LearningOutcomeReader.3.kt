package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps LearningOutcome.invoke as a function value where a reader is expected.
 */
internal object LearningOutcomeReader : (ResponseReader) -> GetObservationByIdWithContentQuery.LearningOutcome {
  override fun invoke(reader: ResponseReader): GetObservationByIdWithContentQuery.LearningOutcome =
      GetObservationByIdWithContentQuery.LearningOutcome.invoke(reader)
}
