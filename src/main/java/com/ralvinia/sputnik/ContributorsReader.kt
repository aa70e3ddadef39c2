/*
 * Reads one contributors list element by handing the nested object to ContributorReader, and the
 * result may be null.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Contributor

internal object ContributorsReader : (ResponseReader.ListItemReader) -> Contributor? {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(
      ContributorReader
  )
}
