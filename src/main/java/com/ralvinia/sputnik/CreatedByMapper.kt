/*
 * Maps a ResponseReader to a CreatedBy through Apollo's ResponseFieldMapper interface, leaving all
 * field reading to CreatedBy.invoke with the same reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CreatedByMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.CreatedBy> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.CreatedBy =
      CommsCentrePreviewsByServiceFkeyQuery.CreatedBy.invoke(reader)
}
