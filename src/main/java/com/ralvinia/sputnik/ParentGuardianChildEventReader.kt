/*
 * Adapts ChildEvent parsing to a plain reader function, delegating to ChildEvent.invoke, for the
 * event nested under the parent guardian.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.ChildEvent

internal object ParentGuardianChildEventReader : Function1<ResponseReader, ChildEvent> {
  override fun invoke(reader: ResponseReader) = ChildEvent.invoke(reader)
}
