/*
 * Lets a response-field-mapper consumer build a ParentGuardian by handing the reader directly to
 * ParentGuardian.invoke, with no other logic.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.ParentGuardian

class ParentGuardianFieldMapper : ResponseFieldMapper<ParentGuardian> {
  override fun map(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
}
