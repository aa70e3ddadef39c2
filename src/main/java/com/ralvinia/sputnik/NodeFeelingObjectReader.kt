/*
 * Stateless singleton function that builds a GetObservationsQuery.Feeling from an object's
 * ResponseReader through Feeling's companion invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeFeelingObjectReader : Function1<ResponseReader, GetObservationsQuery.Feeling> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.Feeling =
        GetObservationsQuery.Feeling.invoke(reader)
}
