/*
 * Parses an ObservationContributor fragment from a ResponseReader by delegating to
 * ObservationContributor.invoke, as a reusable function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.ObservationContributor

internal object ObservationContributorLambda : Function1<ResponseReader, ObservationContributor> {
    override fun invoke(reader: ResponseReader): ObservationContributor =
            ObservationContributor.invoke(reader)
}
