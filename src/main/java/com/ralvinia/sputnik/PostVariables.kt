/*
 * Exposes the postId and serviceId of a GetCommsCenterPostByIdQuery as Apollo operation variables,
 * either as a map or through PostVariablesMarshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PostVariables(val query: GetCommsCenterPostByIdQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    // A new map is built on each call, so changing it leaves the query untouched.
    val result = mutableMapOf<String, Any?>()
    result["postId"] = query.postId
    result["serviceId"] = query.serviceId
    return result
  }

  override fun marshaller(): InputFieldMarshaller = PostVariablesMarshaller(this)
}
