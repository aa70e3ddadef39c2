/*
 * Reads one item of a feelings list: readObject opens the item as an object, then
 * NodeFeelingObjectReader builds the Feeling from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeFeelingsListReader : Function1<ResponseReader.ListItemReader, GetObservationsQuery.Feeling> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.Feeling =
        reader.readObject(NodeFeelingObjectReader)
}
