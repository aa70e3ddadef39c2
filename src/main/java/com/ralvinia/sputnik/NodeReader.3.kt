package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets a ResponseReader read Node objects through a plain function reference.
 */
internal object NodeReader : Function1<ResponseReader, HealthEventsQuery.Node> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Node {
        return HealthEventsQuery.Node.invoke(reader)
    }
}
