/*
 * Exposes the companion invoke of GetObservationsQuery.Edge as an Apollo ResponseFieldMapper,
 * building an Edge from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Edge> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Edge =
        GetObservationsQuery.Edge.invoke(responseReader)
}
