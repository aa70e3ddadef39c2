package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class IdInputFieldMarshaller(private val query: GetObservationByIdQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // The query's id goes out as an Int under the key "id".
    writer.writeInt("id", query.id)
  }
}
