/*
 * Builds a HealthEvents object from a response reader and returns it typed only as Any.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HealthEventsMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.HealthEvents.invoke(reader)
    }
}
