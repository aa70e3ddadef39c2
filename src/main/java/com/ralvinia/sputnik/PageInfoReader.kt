/*
 * Stateless function object wrapping PageInfo.invoke, so code expecting a (ResponseReader) ->
 * PageInfo function can read that object directly.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.PageInfo

internal object PageInfoReader : Function1<ResponseReader, CommsCentrePreviewsByServiceFkeyQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.PageInfo =
      PageInfo.invoke(reader)
}
