/*
 * Lets a response-field-mapper consumer build a ChildEvent by passing the reader straight to
 * ChildEvent.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.ChildEvent

class ChildEventFieldMapper : ResponseFieldMapper<ChildEvent> {
  override fun map(reader: ResponseReader): ChildEvent = ChildEvent.invoke(reader)
}
