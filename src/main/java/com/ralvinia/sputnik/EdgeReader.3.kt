package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one Edge object; EdgesListReader applies it to each list element.
 */
internal object EdgeReader : Function1<ResponseReader, HealthEventsQuery.Edge> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Edge {
        return HealthEventsQuery.Edge.invoke(reader)
    }
}
