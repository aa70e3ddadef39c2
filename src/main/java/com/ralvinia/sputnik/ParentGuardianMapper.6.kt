package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ParentGuardian.invoke to ResponseFieldMapper for the reader's current object.
 */
class ParentGuardianMapper : ResponseFieldMapper<GetObservationsQuery.ParentGuardian> {
  override fun map(responseReader: ResponseReader): GetObservationsQuery.ParentGuardian =
      GetObservationsQuery.ParentGuardian.invoke(responseReader)
}
