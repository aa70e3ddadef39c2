/*
 * Maps a response reader to a ParentGuardian through ParentGuardian.invoke, offering that parsing
 * as a ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryParentGuardianMapper : ResponseFieldMapper<GetDocumentsQuery.ParentGuardian> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.ParentGuardian =
      GetDocumentsQuery.ParentGuardian.invoke(responseReader)
}
