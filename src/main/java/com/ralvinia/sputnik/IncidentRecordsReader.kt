/*
 * Wraps the IncidentRecords constructor as a function value from a ResponseReader to
 * IncidentRecords.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.IncidentRecords

internal object IncidentRecordsReader : (ResponseReader) -> IncidentRecords {
  override fun invoke(reader: ResponseReader) = IncidentRecords(reader)
}
