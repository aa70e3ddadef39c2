/*
 * Turns each list element into a Feeling by reading it as a nested object and handing that reader
 * to FeelingReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object FeelingListItemReader :
    Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Feeling> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Feeling =
        reader.readObject { r -> FeelingReader(r) }
}
