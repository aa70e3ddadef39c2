/*
 * Reads one Contributor list element as a nested object and leaves its field parsing to
 * ContributorLambda.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Contributor

internal object ContributorListItemLambda : Function1<ResponseReader.ListItemReader, Contributor> {
    override fun invoke(reader: ResponseReader.ListItemReader): Contributor = reader.readObject(ContributorLambda)
}
