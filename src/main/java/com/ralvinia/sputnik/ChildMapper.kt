/*
 * Lets Apollo's field-mapper interface build a Child by passing the reader straight to its
 * constructor.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Child

class ChildMapper : ResponseFieldMapper<Child> {
  override fun map(responseReader: ResponseReader) = Child(responseReader)
}
