package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Child] from the response.
 */
class ChildMapper : ResponseFieldMapper<GetObservationByIdQuery.Child> {
    /**
     * Holds no state and hands all parsing to Child.invoke, so one instance can be shared.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Child =
        GetObservationByIdQuery.Child.invoke(responseReader)
}
