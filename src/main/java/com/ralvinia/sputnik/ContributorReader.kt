/*
 * Wraps the Contributor constructor as a function value, and ContributorsReader passes it to
 * readObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Contributor

internal object ContributorReader : (ResponseReader) -> Contributor {
  override fun invoke(reader: ResponseReader) = Contributor(reader)
}
