package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Single shared function object over Contributor.invoke; ContributorListItemReader calls it for
 * each element.
 */
internal object ContributorReader : Function1<ResponseReader, GetObservationByIdQuery.Contributor> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Contributor =
        GetObservationByIdQuery.Contributor.invoke(reader)
}
