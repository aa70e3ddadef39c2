package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets a ResponseReader read ParentGuardian objects through a plain function reference.
 */
internal object ParentGuardianReader : Function1<ResponseReader, HealthEventsQuery.ParentGuardian> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.ParentGuardian {
        return HealthEventsQuery.ParentGuardian.invoke(reader)
    }
}
