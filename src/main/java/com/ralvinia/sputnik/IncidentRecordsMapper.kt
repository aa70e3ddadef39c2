/*
 * Lets Apollo's field-mapper interface build the IncidentRecords object, leaving the field reading
 * to its constructor.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.IncidentRecords

class IncidentRecordsMapper : ResponseFieldMapper<IncidentRecords> {
  override fun map(responseReader: ResponseReader) = IncidentRecords(responseReader)
}
