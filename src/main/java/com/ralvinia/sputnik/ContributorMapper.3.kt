package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Contributor] from the response.
 */
class ContributorMapper : ResponseFieldMapper<GetObservationByIdQuery.Contributor> {
    /**
     * Holds no state and hands all parsing to Contributor.invoke, so one instance can be shared.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Contributor =
        GetObservationByIdQuery.Contributor.invoke(responseReader)
}
