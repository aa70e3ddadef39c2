/*
 * Reads one Child list element as a nested object and leaves its field parsing to ChildLambda.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Child

internal object ChildListItemLambda : Function1<ResponseReader.ListItemReader, Child> {
    override fun invoke(reader: ResponseReader.ListItemReader): Child = reader.readObject(ChildLambda)
}
