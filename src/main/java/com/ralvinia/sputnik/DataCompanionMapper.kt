/*
 * Exposes the companion invoke of GetObservationsQuery.Data as an Apollo ResponseFieldMapper,
 * building Data from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Data> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Data =
        GetObservationsQuery.Data.invoke(responseReader)
}
