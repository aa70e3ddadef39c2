package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ParentGuardian.invoke to the ResponseFieldMapper interface, adding no logic of its own.
 */
class ParentGuardianMapper : ResponseFieldMapper<GetMomentByIdQuery.ParentGuardian> {
    override fun map(responseReader: ResponseReader): GetMomentByIdQuery.ParentGuardian {
        return GetMomentByIdQuery.ParentGuardian.invoke(responseReader)
    }
}
