/*
 * ResponseFieldMapper for GetLearningTableByIdQuery.Data whose map hands the whole reader to
 * Data.invoke and returns the object it builds.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryDataCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Data = GetLearningTableByIdQuery.Data.invoke(responseReader)
}
