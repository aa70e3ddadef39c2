package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one Contributor object; NodeContributorsListReader applies it to each list item.
 */
internal object NodeContributorObjectReader : Function1<ResponseReader, GetObservationsQuery.Contributor> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.Contributor =
        GetObservationsQuery.Contributor.invoke(reader)
}
