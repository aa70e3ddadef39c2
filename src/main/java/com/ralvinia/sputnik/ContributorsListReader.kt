/*
 * Reads one response list item as a contributor, handing its fields to the query's contributor
 * reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContributorsListReader : Function1<ResponseReader.ListItemReader, HealthEventsQuery.Contributor> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): HealthEventsQuery.Contributor {
        return reader.readObject(HealthEventsQuery.ContributorReader) as HealthEventsQuery.Contributor
    }
}
