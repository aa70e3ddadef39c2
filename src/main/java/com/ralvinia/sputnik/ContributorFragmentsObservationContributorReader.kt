/*
 * A stateless singleton that reads an ObservationContributor fragment by passing the
 * ResponseReader to that fragment's companion invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.ObservationContributor

/**
 * As a Function1 object, it can be passed wherever a (ResponseReader) -> ObservationContributor
 * function is expected.
 */
internal object ContributorFragmentsObservationContributorReader :
    Function1<ResponseReader, ObservationContributor> {
    override fun invoke(reader: ResponseReader): ObservationContributor =
        ObservationContributor.invoke(reader)
}
