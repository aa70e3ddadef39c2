package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Single shared function object over Child.invoke; ChildListItemReader calls it for each element.
 */
internal object ChildReader : Function1<ResponseReader, GetObservationByIdQuery.Child> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Child =
        GetObservationByIdQuery.Child.invoke(reader)
}
