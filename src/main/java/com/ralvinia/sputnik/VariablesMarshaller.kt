/*
 * Writes the query's variables for sending; eventId, written as an integer, is the only variable.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: GetChildEventByIDQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("eventId", query.eventId)
  }
}
