package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets a ResponseReader read PageInfo objects through a plain function reference.
 */
internal object PageInfoReader : Function1<ResponseReader, HealthEventsQuery.PageInfo> {
    override operator fun invoke(reader: ResponseReader): HealthEventsQuery.PageInfo {
        return HealthEventsQuery.PageInfo.invoke(reader)
    }
}
