package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses the Contributor fragments holder; callers receive the result typed as Any.
 */
class ContributorFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(reader: ResponseReader): Any {
        return HealthEventsQuery.Contributor.Fragments.invoke(reader)
    }
}
