/*
 * Parses a Child from a ResponseReader via Child.invoke; ChildListItemLambda reuses it for each
 * list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Child

internal object ChildLambda : Function1<ResponseReader, Child> {
    override fun invoke(reader: ResponseReader): Child = Child.invoke(reader)
}
