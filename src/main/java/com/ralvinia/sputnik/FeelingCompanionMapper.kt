/*
 * Exposes the companion invoke of GetObservationsQuery.Feeling as an Apollo ResponseFieldMapper,
 * building a Feeling from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FeelingCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Feeling> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Feeling =
        GetObservationsQuery.Feeling.invoke(responseReader)
}
