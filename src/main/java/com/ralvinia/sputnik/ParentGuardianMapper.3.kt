package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.ParentGuardian

/**
 * Adapts the ParentGuardian constructor to ResponseFieldMapper; it is the class counterpart of
 * ParentGuardianReader.
 */
class ParentGuardianMapper : ResponseFieldMapper<ParentGuardian> {
  override fun map(responseReader: ResponseReader) = ParentGuardian(responseReader)
}
