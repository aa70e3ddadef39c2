/*
 * Serializes a GetLearningTableByIdQuery's variables for Apollo by writing the query's id as an
 * integer input field named "id".
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class IdInputFieldMarshaller constructor(
    private val query: GetLearningTableByIdQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("id", query.id)
  }
}
