/*
 * Builds a Feeling from an object-level reader by passing the reader straight to Feeling.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object FeelingReader : Function1<ResponseReader, GetObservationByIdQuery.Feeling> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Feeling =
        GetObservationByIdQuery.Feeling.invoke(reader)
}
