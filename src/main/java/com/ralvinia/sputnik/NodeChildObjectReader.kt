/*
 * Stateless singleton function that builds a GetObservationsQuery.Child from an object's
 * ResponseReader through Child's companion invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeChildObjectReader : Function1<ResponseReader, GetObservationsQuery.Child> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.Child =
        GetObservationsQuery.Child.invoke(reader)
}
