/*
 * Maps a ResponseReader to a ParentGuardian through Apollo's ResponseFieldMapper interface,
 * handing the reader unchanged to ParentGuardian.invoke, which reads every field.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ParentGuardianMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.ParentGuardian> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.ParentGuardian =
      CommsCentrePreviewsByServiceFkeyQuery.ParentGuardian.invoke(reader)
}
