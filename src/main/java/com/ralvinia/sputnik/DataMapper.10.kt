package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses the root HealthEventsQuery.Data; callers receive the result typed as Any.
 */
class DataMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.Data.invoke(reader)
    }
}
