/*
 * Parses a Feeling from a ResponseReader via Feeling.invoke; FeelingListItemLambda reuses it for
 * each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Feeling

internal object FeelingLambda : Function1<ResponseReader, Feeling> {
    override fun invoke(reader: ResponseReader): Feeling = Feeling.invoke(reader)
}
