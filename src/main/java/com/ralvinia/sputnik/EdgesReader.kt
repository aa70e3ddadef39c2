/*
 * Reads one element of an edges list through GetIncidentRecordsQuery.EdgeReader, and the returned
 * Edge may be null.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Edge

internal object EdgesReader : (ResponseReader.ListItemReader) -> Edge? {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(
      GetIncidentRecordsQuery.EdgeReader
  )
}
