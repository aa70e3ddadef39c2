package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads the [GetObservationByIdQuery.Contributor.Fragments] from the response.
 */
class ContributorFragmentsMapper : ResponseFieldMapper<GetObservationByIdQuery.Contributor.Fragments> {
    /**
     * Holds no state; Fragments.invoke does the reading, so one instance can serve every
     * contributor.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Contributor.Fragments =
        GetObservationByIdQuery.Contributor.Fragments.invoke(responseReader)
}
