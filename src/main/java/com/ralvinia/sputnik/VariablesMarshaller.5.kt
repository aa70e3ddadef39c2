package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class VariablesMarshaller(
  private val query: GetObservationsQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Undefined inputs are left out of the variables entirely, not sent as null.
    if (query.firstPages.defined) {
      writer.writeInt("firstPages", query.firstPages.value)
    }
    // A defined null list is written as null, so SortByListWriter never receives null.
    if (query.sortBy.defined) {
      writer.writeList("sortBy", query.sortBy.value?.let { value ->
        SortByListWriter(value)
      })
    }
  }
}
