/*
 * Writes the query's postId and serviceId as integer input fields, reading them through the
 * PostVariables' query each time marshal runs.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PostVariablesMarshaller(
  private val variables: PostVariables
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("postId", variables.query.postId)
    writer.writeInt("serviceId", variables.query.serviceId)
  }
}
