package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Child

/**
 * Adapts Child's parser to Apollo's ResponseFieldMapper so callers can pass it.
 */
class ChildMapper : ResponseFieldMapper<Child> {
  override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
}
