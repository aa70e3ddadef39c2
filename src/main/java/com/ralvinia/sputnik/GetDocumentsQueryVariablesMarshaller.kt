/*
 * Hands the query's three variables to an input writer in the order firstPages, types, after, each
 * guarded by its own defined flag.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetDocumentsQueryVariablesMarshaller(
  private val query: GetDocumentsQuery
) : InputFieldMarshaller {
  // Only variables that were explicitly set are written.
  override fun marshal(writer: InputFieldWriter) {
    if (query.firstPages.defined) {
      writer.writeInt("firstPages", query.firstPages.value)
    }
    if (query.types.defined) {
      // A defined but null types value passes a null list writer rather than an empty list, so the
      // key is still written.
      writer.writeList("types", query.types.value?.let { GetDocumentsQueryTypesListWriter(it) })
    }
    if (query.after.defined) {
      writer.writeString("after", query.after.value)
    }
  }
}
