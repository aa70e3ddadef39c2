/*
 * Reads one LearningOutcome per list item by opening the item as an object and passing its reader
 * on.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object LearningOutcomesReader : (ResponseReader.ListItemReader) -> GetObservationByIdWithContentQuery.LearningOutcome {
  override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdWithContentQuery.LearningOutcome =
      reader.readObject<GetObservationByIdWithContentQuery.LearningOutcome> {
    // Unlike the asset reader, this uses the LearningOutcomeReader nested inside the query type.
    GetObservationByIdWithContentQuery.LearningOutcomeReader.invoke(it)
  }
}
