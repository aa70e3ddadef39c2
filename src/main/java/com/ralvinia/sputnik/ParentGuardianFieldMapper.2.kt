package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for ParentGuardian; DataParentGuardianReader uses the same ParentGuardian.invoke path.
 */
class ParentGuardianFieldMapper : ResponseFieldMapper<GetChildEventsQuery.ParentGuardian> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.ParentGuardian  =
      GetChildEventsQuery.ParentGuardian.invoke(responseReader)
}
