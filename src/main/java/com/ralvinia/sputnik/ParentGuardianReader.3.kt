package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.ParentGuardian

/**
 * Stateless singleton that lets the ParentGuardian constructor be passed as a plain reader
 * function.
 */
internal object ParentGuardianReader : (ResponseReader) -> ParentGuardian {
  override fun invoke(reader: ResponseReader) = ParentGuardian(reader)
}
