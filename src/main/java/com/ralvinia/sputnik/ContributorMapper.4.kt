package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts HealthEventsQuery.Contributor parsing to ResponseFieldMapper; callers receive it typed as
 * Any.
 */
class ContributorMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.Contributor.invoke(reader)
    }
}
