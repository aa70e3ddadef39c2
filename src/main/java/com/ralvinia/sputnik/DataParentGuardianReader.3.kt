package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.ParentGuardian

/**
 * Stateless singleton that parses the ParentGuardian object nested under Data.
 */
internal object DataParentGuardianReader : Function1<ResponseReader, ParentGuardian> {
  override fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
}
