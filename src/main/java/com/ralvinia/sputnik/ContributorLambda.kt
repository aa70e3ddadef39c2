/*
 * Parses a Contributor from a ResponseReader via Contributor.invoke; ContributorListItemLambda
 * reuses it for each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Contributor

internal object ContributorLambda : Function1<ResponseReader, Contributor> {
    override fun invoke(reader: ResponseReader): Contributor = Contributor.invoke(reader)
}
