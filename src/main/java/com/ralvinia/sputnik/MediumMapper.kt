/*
 * Lets Apollo's field-mapper interface build a Medium by handing the reader straight to its
 * constructor.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Medium

class MediumMapper : ResponseFieldMapper<Medium> {
  override fun map(responseReader: ResponseReader) = Medium(responseReader)
}
