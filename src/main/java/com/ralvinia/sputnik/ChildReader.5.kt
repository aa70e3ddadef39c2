package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets a ResponseReader read Child objects through a plain function reference.
 */
internal object ChildReader : Function1<ResponseReader, HealthEventsQuery.Child> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Child {
        return HealthEventsQuery.Child.invoke(reader)
    }
}
