/*
 * Wraps the Medium constructor as a function value, and MediaReader passes it to readObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Medium

internal object MediumReader : (ResponseReader) -> Medium {
  override fun invoke(reader: ResponseReader) = Medium(reader)
}
