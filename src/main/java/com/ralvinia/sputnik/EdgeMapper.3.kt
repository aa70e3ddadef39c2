package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts HealthEventsQuery.Edge parsing to ResponseFieldMapper; callers receive it typed as Any.
 */
class EdgeMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.Edge.invoke(reader)
    }
}
