/*
 * Exposes Observation parsing through the ResponseFieldMapper interface; map passes the reader
 * unchanged to Observation.invoke and leaves all field reading to it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Observation

class ObservationFieldMapper : ResponseFieldMapper<Observation> {
    override fun map(responseReader: ResponseReader): Observation = Observation.invoke(responseReader)
}
