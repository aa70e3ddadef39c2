/*
 * ResponseFieldMapper for GetLearningTableByIdQuery.Contributor.Fragments that passes the reader
 * directly to Contributor.Fragments.invoke, so all fragment parsing stays in that companion
 * function.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryContributorFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.Contributor.Fragments> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Contributor.Fragments =
            GetLearningTableByIdQuery.Contributor.Fragments.invoke(responseReader)
}
