package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ChildReader to list elements: readObject first opens the element's nested object reader.
 */
internal object ChildListItemReader :
    Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Child> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Child =
        reader.readObject { r -> ChildReader(r) }
}
