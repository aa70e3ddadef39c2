/*
 * ResponseFieldMapper for GetLearningTableByIdQuery.LearningTable whose map passes the reader
 * unchanged to LearningTable.invoke and returns the table built there.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryLearningTableCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.LearningTable> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.LearningTable = GetLearningTableByIdQuery.LearningTable.invoke(responseReader)
}
