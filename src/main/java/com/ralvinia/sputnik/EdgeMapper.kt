/*
 * Maps a ResponseReader to an Edge through Apollo's ResponseFieldMapper interface, leaving all
 * field reading to Edge.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.Edge> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Edge =
      CommsCentrePreviewsByServiceFkeyQuery.Edge.invoke(reader)
}
