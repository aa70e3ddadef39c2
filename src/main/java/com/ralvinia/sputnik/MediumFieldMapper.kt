/*
 * Lets a response-field-mapper consumer build a Medium object by handing the reader directly to
 * Medium.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Medium

class MediumFieldMapper : ResponseFieldMapper<Medium> {
  override fun map(reader: ResponseReader): Medium = Medium.invoke(reader)
}
