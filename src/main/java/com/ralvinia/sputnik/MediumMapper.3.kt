package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Medium] from the response.
 */
class MediumMapper : ResponseFieldMapper<GetObservationByIdQuery.Medium> {
    /**
     * Holds no state and hands all parsing to Medium.invoke, so one instance can be shared.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Medium =
        GetObservationByIdQuery.Medium.invoke(responseReader)
}
