package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ParentGuardian parsing to ResponseFieldMapper; callers receive it typed as Any.
 */
class ParentGuardianMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.ParentGuardian.invoke(reader)
    }
}
