/*
 * Lets a response-field-mapper consumer build a Child by handing the reader directly to
 * Child.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Child

class ChildFieldMapper : ResponseFieldMapper<Child> {
  override fun map(reader: ResponseReader): Child = Child.invoke(reader)
}
