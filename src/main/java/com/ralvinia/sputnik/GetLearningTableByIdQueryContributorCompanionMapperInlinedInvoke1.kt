/*
 * ResponseFieldMapper for GetLearningTableByIdQuery.Contributor, where map forwards the reader
 * unchanged to Contributor.invoke and returns its result, adding no logic of its own.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryContributorCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.Contributor> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Contributor = GetLearningTableByIdQuery.Contributor.invoke(responseReader)
}
