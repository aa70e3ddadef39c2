/*
 * Exposes the companion invoke of GetObservationsQuery.Contributor.Fragments as an Apollo
 * ResponseFieldMapper; map hands the reader over unchanged and returns the built Fragments.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContributorFragmentsCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Contributor.Fragments> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Contributor.Fragments =
        GetObservationsQuery.Contributor.Fragments.invoke(responseReader)
}
