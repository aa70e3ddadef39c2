package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ContributorReader to list elements: readObject first opens the element's nested object
 * reader.
 */
internal object ContributorListItemReader :
    Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Contributor> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Contributor =
        reader.readObject { r -> ContributorReader(r) }
}
