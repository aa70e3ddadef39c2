/*
 * Turns a ResponseReader into a PageInfo by handing it to the PageInfo constructor, exposed as a
 * reusable single-argument function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommsCenterPreviewsPageInfoReader : Function1<ResponseReader, CommsCentrePreviewsByServiceIdQuery.PageInfo> {
  public override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.PageInfo =
      CommsCentrePreviewsByServiceIdQuery.PageInfo(reader)
}
