/*
 * Adapts the generated Child parser to a plain function from a response reader, delegating to
 * Child.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Child

internal object ChildEventChildReader : Function1<ResponseReader, Child> {
  override fun invoke(reader: ResponseReader) = Child.invoke(reader)
}
