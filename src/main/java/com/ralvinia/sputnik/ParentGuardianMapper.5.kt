package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes ParentGuardian parsing through ResponseFieldMapper by delegating to its invoke factory.
 */
class ParentGuardianMapper : ResponseFieldMapper<GetObservationByIdWithContentQuery.ParentGuardian> {
  override fun map(responseReader: ResponseReader): GetObservationByIdWithContentQuery.ParentGuardian =
      GetObservationByIdWithContentQuery.ParentGuardian.invoke(responseReader)
}
