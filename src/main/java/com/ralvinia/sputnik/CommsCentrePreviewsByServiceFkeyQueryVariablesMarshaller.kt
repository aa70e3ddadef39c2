/*
 * Writes the query's serviceFkey and first variables to an Apollo input writer, adding after only
 * when its optional value is defined, so an unset cursor is omitted.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CommsCentrePreviewsByServiceFkeyQueryVariablesMarshaller(
  private val query: CommsCentrePreviewsByServiceFkeyQuery,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("serviceFkey", query.serviceFkey)
    writer.writeInt("first", query.first)
    if (query.after.defined) {
      writer.writeString("after", query.after.value)
    }
  }
}
