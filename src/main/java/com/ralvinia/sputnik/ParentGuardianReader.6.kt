package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.ParentGuardian

/**
 * Function form of ParentGuardian.invoke, for use where a reader lambda is expected.
 */
internal object ParentGuardianReader : (ResponseReader) -> ParentGuardian {
  public override fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
}
