package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts HealthEventsQuery.Child parsing to ResponseFieldMapper; callers receive it typed as Any.
 */
class ChildMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.Child.invoke(reader)
    }
}
