/*
 * Supplies a stateless ResponseFieldMapper for Observation that does no reading itself and leaves
 * it all to Observation.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ObservationMapper : ResponseFieldMapper<GetObservationByIdQuery.Observation> {
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Observation =
        GetObservationByIdQuery.Observation.invoke(responseReader)
}
