package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads the [GetObservationByIdQuery.Data] from the response.
 */
class DataMapper : ResponseFieldMapper<GetObservationByIdQuery.Data> {
    /**
     * Holds no state and hands all parsing of the query result to Data.invoke.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Data =
        GetObservationByIdQuery.Data.invoke(responseReader)
}
