package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Single shared function object over Medium.invoke, usable wherever a (ResponseReader) -> Medium
 * is expected.
 */
internal object MediumReader : Function1<ResponseReader, GetObservationByIdQuery.Medium> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Medium =
        GetObservationByIdQuery.Medium.invoke(reader)
}
