/*
 * Exposes the HealthEvents factory as a function value that builds the object from a response
 * reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object HealthEventsReader : Function1<ResponseReader, HealthEventsQuery.HealthEvents> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.HealthEvents {
        return HealthEventsQuery.HealthEvents.invoke(reader)
    }
}
