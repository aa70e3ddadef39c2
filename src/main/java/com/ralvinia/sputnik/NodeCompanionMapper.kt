/*
 * Exposes the companion invoke of GetObservationsQuery.Node as an Apollo ResponseFieldMapper,
 * building a Node from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Node> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Node =
        GetObservationsQuery.Node.invoke(responseReader)
}
