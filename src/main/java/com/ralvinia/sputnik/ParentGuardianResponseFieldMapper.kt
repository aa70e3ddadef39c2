/*
 * Builds a ParentGuardian from a response reader by delegating to its factory, so generic mapper
 * code can produce this type.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ParentGuardianResponseFieldMapper : ResponseFieldMapper<GetObservationByIdQuery.ParentGuardian> {
  override fun map(responseReader: ResponseReader) = GetObservationByIdQuery.ParentGuardian.invoke(responseReader)
}
