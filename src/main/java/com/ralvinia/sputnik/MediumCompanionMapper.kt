/*
 * Exposes the companion invoke of GetObservationsQuery.Medium as an Apollo ResponseFieldMapper,
 * building a Medium from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MediumCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Medium> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Medium =
        GetObservationsQuery.Medium.invoke(responseReader)
}
