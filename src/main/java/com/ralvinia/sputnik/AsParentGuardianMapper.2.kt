package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the AsParentGuardian fragment by handing the whole reader to its constructor; map never
 * returns null here.
 */
class AsParentGuardianMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceIdQuery.AsParentGuardian> {
  public override fun map(responseReader: ResponseReader):
      CommsCentrePreviewsByServiceIdQuery.AsParentGuardian? =
      CommsCentrePreviewsByServiceIdQuery.AsParentGuardian(responseReader)
}
