/*
 * Marshals a query's id as the input field named "id".
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class IdInputMarshaller(val query: GetObservationByIdWithContentQuery) : InputFieldMarshaller{
  override fun marshal(writer: InputFieldWriter) {
    // query.id is read each time marshal runs, so the id current at that moment is written.
    writer.writeInt("id", query.id)
  }
}
