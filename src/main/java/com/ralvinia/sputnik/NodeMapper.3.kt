package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts HealthEventsQuery.Node parsing to ResponseFieldMapper; callers receive it typed as Any.
 */
class NodeMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.Node.invoke(reader)
    }
}
