/*
 * Lets Apollo's field-mapper interface build a Contributor, leaving the field reading to the
 * Contributor constructor.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Contributor

class ContributorMapper : ResponseFieldMapper<Contributor> {
  override fun map(responseReader: ResponseReader) = Contributor(responseReader)
}
