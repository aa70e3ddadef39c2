/*
 * Reads a CreatedBy from a ResponseReader by passing it to the CreatedBy constructor, exposed as
 * one stateless Function1 object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeCreatedByReader : Function1<ResponseReader, CommsCentrePreviewsByServiceIdQuery.CreatedBy> {
  public override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.CreatedBy =
      CommsCentrePreviewsByServiceIdQuery.CreatedBy(reader)
}
