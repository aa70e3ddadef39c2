/*
 * ResponseFieldMapper for GetLearningTableByIdQuery.LearningOutcome, whose map forwards the
 * ResponseReader to LearningOutcome.invoke and returns that result without further processing.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryLearningOutcomeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.LearningOutcome> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.LearningOutcome = GetLearningTableByIdQuery.LearningOutcome.invoke(responseReader)
}
