/*
 * Maps a ResponseReader to a LastUpdatedBy through Apollo's ResponseFieldMapper interface, leaving
 * all field reading to LastUpdatedBy.invoke with the same reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LastUpdatedByMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy =
      CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy.invoke(reader)
}
