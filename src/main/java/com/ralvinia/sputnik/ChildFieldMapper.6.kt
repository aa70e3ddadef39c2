package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one Child object by handing the reader to Child.invoke; it holds no state.
 */
class ChildFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Child> {
  public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Child? =
      GetParentGuardianDetailsQuery.Child.invoke(responseReader)
}
