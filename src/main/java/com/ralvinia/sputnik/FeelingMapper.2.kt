package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Feeling] from the response.
 */
class FeelingMapper : ResponseFieldMapper<GetObservationByIdQuery.Feeling> {
    /**
     * Holds no state and hands all parsing to Feeling.invoke, so one instance can be shared.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Feeling =
        GetObservationByIdQuery.Feeling.invoke(responseReader)
}
