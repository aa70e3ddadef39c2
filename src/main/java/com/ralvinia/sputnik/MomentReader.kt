/*
 * Wraps Moment.invoke in a function object that builds a moment from an Apollo ResponseReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object MomentReader : Function1<ResponseReader, GetMomentByIdQuery.Moment> {
    override fun invoke(reader: ResponseReader): GetMomentByIdQuery.Moment {
        return GetMomentByIdQuery.Moment.invoke(reader)
    }
}
