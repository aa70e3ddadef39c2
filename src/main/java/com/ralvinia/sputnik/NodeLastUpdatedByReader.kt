/*
 * Reads a LastUpdatedBy from a ResponseReader by delegating to its constructor, wrapped as one
 * stateless Function1 object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeLastUpdatedByReader : Function1<ResponseReader, CommsCentrePreviewsByServiceIdQuery.LastUpdatedBy> {
  public override fun invoke(reader: ResponseReader):
      CommsCentrePreviewsByServiceIdQuery.LastUpdatedBy = CommsCentrePreviewsByServiceIdQuery.LastUpdatedBy(reader)
}
