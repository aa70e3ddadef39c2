/*
 * Builds the query's Data object from a ResponseReader, adapting the Data constructor to Apollo's
 * field-mapper interface.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Data

class ResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader) = Data(responseReader)
}
