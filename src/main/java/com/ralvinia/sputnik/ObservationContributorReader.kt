/*
 * Wraps ObservationContributor fragment reading as a plain function value, forwarding the reader
 * unchanged to ObservationContributor.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.ObservationContributor

internal object ObservationContributorReader : Function1<ResponseReader, ObservationContributor> {
        override fun invoke(reader: ResponseReader): ObservationContributor =
                ObservationContributor.invoke(reader)
}
