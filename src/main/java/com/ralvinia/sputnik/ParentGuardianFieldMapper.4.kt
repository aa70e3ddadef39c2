package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ParentGuardianFieldMapper : ResponseFieldMapper<GetLearningTableByIdQuery.ParentGuardian> {
  /**
   * All field parsing is left to ParentGuardian.invoke; this class only adapts it to
   * ResponseFieldMapper.
   */
  override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.ParentGuardian = GetLearningTableByIdQuery.ParentGuardian.invoke(responseReader)
}
