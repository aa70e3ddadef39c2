/*
 * Exposes the companion invoke of GetObservationsQuery.Contributor as an Apollo
 * ResponseFieldMapper, building a Contributor from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContributorCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Contributor> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Contributor =
        GetObservationsQuery.Contributor.invoke(responseReader)
}
