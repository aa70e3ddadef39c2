/*
 * Reads one Feeling list element as a nested object and leaves its field parsing to FeelingLambda.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Feeling

internal object FeelingListItemLambda : Function1<ResponseReader.ListItemReader, Feeling> {
    override fun invoke(reader: ResponseReader.ListItemReader): Feeling = reader.readObject(FeelingLambda)
}
