package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Data.invoke to the ResponseFieldMapper interface, adding no logic of its own.
 */
class DataMapper : ResponseFieldMapper<GetMomentByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetMomentByIdQuery.Data {
        return GetMomentByIdQuery.Data.invoke(responseReader)
    }
}
