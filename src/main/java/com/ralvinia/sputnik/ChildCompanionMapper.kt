/*
 * Exposes the companion invoke of GetObservationsQuery.Child as an Apollo ResponseFieldMapper,
 * building a Child from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Child> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Child =
        GetObservationsQuery.Child.invoke(responseReader)
}
