/*
 * Builds a Child from a ResponseReader; MomentChildrenReader passes this object to readObject for
 * each entry of the list.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Child

internal object MomentChildReader : Function1<ResponseReader, Child> {
  override fun invoke(reader: ResponseReader): Child = Child.invoke(reader)
}
