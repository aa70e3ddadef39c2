/*
 * Second stage of reading a learning outcome list item, which receives the element's object
 * ResponseReader from LearningOutcomes1 and returns
 * GetLearningTableByIdQuery.LearningOutcome.invoke applied to it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1LearningOutcomes11 : Lambda<GetLearningTableByIdQuery.LearningOutcome>(1), (ResponseReader) -> GetLearningTableByIdQuery.LearningOutcome {
    override fun invoke(reader: ResponseReader): GetLearningTableByIdQuery.LearningOutcome {
      return GetLearningTableByIdQuery.LearningOutcome.invoke(reader)
     }
}
