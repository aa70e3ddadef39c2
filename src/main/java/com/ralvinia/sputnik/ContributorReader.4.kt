package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one Contributor object; ContributorsListReader applies it to each list element.
 */
internal object ContributorReader : Function1<ResponseReader, HealthEventsQuery.Contributor> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Contributor {
        return HealthEventsQuery.Contributor.invoke(reader)
    }
}
