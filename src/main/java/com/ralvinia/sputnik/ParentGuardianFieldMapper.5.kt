package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to ParentGuardian.invoke; it holds no state, so one instance can be shared.
 */
class ParentGuardianFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.ParentGuardian> {
  public override fun map(responseReader: ResponseReader):
      GetParentGuardianDetailsQuery.ParentGuardian? =
      GetParentGuardianDetailsQuery.ParentGuardian.invoke(responseReader)
}
