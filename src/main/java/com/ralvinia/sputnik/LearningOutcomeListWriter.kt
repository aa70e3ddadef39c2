/*
 * Writes learning outcomes into a response list by passing each element's marshaller to the list
 * item writer, keeping list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LearningOutcomeListWriter : Function2<List<GetObservationByIdQuery.LearningOutcome?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(learningOutcomes: List<GetObservationByIdQuery.LearningOutcome?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null element passes a null marshaller instead of being dropped.
    learningOutcomes?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
