/*
 * Supplies the query's variables from the query it wraps, reading serviceId, first and after both
 * as a name-to-value map and as typed input-field writes.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CommsCentrePreviewsByServiceIdQueryVariables(
  private val query: CommsCentrePreviewsByServiceIdQuery
) : Operation.Variables() {
  // "after" is only included when it was explicitly given
  override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>(
      "serviceId" to query.serviceId,
      "first" to query.first
  ).let {
    if (query.after.defined) {
      it.plus("after" to query.after.value)
    } else {
      it
    }
    }

  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("serviceId", query.serviceId)
    writer.writeInt("first", query.first)
    // Mirrors valueMap: serviceId and first are always written as Ints, while after is written as
    // a string only when defined.
    if (query.after.defined) { writer.writeString("after", query.after.value) }
  }
}
