/*
 * Used for each item of a learning outcomes list: invoke reads the current ListItemReader element
 * as an object and hands its construction to LearningOutcomes11, returning the resulting
 * GetLearningTableByIdQuery.LearningOutcome.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1LearningOutcomes1 : Lambda<GetLearningTableByIdQuery.LearningOutcome>(1), (ResponseReader.ListItemReader) -> GetLearningTableByIdQuery.LearningOutcome {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLearningTableByIdQuery.LearningOutcome {
      return reader.readObject(GetLearningTableByIdQueryLearningTableCompanionInvoke1LearningOutcomes11)
     }
}
