package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the whole query result by handing the reader to Data.invoke.
 */
class DataFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Data? =
      GetParentGuardianDetailsQuery.Data.invoke(responseReader)
}
