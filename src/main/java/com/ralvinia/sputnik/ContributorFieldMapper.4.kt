package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Contributor

/**
 * Stateless adapter exposing Contributor's reader factory as a ResponseFieldMapper; no per-call
 * state.
 */
class ContributorFieldMapper : ResponseFieldMapper<Contributor> {
    override fun map(responseReader: ResponseReader): Contributor =
            Contributor.invoke(responseReader)
}
