package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Medium

/**
 * Stateless adapter exposing Medium's reader factory as a ResponseFieldMapper.
 */
class MediumFieldMapper : ResponseFieldMapper<Medium> {
    override fun map(responseReader: ResponseReader): Medium = Medium.invoke(responseReader)
}
