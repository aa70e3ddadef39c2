package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Contributor

/**
 * Maps Contributor.Fragments, the nested fragment holder, apart from Contributor itself; holds no
 * state.
 */
class ContributorFragmentsFieldMapper :
        ResponseFieldMapper<Contributor.Fragments> {
    override fun map(responseReader: ResponseReader): Contributor.Fragments =
            Contributor.Fragments.invoke(responseReader)
}
