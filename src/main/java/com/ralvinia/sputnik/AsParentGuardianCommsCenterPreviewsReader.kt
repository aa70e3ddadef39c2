/*
 * Builds a CommsCenterPreviews from a ResponseReader, wrapping that constructor in one shared,
 * stateless object that can be passed wherever a Function1 is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsParentGuardianCommsCenterPreviewsReader :
    Function1<ResponseReader, CommsCentrePreviewsByServiceIdQuery.CommsCenterPreviews> {
  public override fun invoke(reader: ResponseReader):
      CommsCentrePreviewsByServiceIdQuery.CommsCenterPreviews =
      CommsCentrePreviewsByServiceIdQuery.CommsCenterPreviews(reader)
}
