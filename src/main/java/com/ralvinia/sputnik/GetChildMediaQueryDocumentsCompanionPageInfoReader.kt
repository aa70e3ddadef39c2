/*
 * Wraps GetChildMediaQuery.PageInfo.invoke as a Function1 over ResponseReader, building one
 * PageInfo from an object reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryDocumentsCompanionPageInfoReader : Function1<ResponseReader,
    GetChildMediaQuery.PageInfo> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.PageInfo =
      GetChildMediaQuery.PageInfo.invoke(reader)
}
