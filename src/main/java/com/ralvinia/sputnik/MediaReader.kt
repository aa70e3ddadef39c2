/*
 * Reads one media list element by passing the nested object to MediumReader, and the result is
 * nullable.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Medium

internal object MediaReader : (ResponseReader.ListItemReader) -> Medium? {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(
      MediumReader
  )
}
