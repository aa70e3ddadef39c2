/*
 * Reads one response list item as an edge, handing its fields to the query's edge reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgesListReader : Function1<ResponseReader.ListItemReader, HealthEventsQuery.Edge> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): HealthEventsQuery.Edge {
        return reader.readObject(HealthEventsQuery.EdgeReader) as HealthEventsQuery.Edge
    }
}
