package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Node parsing; NodeCompanionMapper uses the same companion invoke.
 */
internal object EdgeNodeReader : Function1<ResponseReader, GetObservationsQuery.Node> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.Node =
        GetObservationsQuery.Node.invoke(reader)
}
