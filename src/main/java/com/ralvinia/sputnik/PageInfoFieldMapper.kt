/*
 * Maps a response onto a PageInfo by delegating to PageInfo.invoke, the same construction that
 * ChildEventsPageInfoReader performs.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoFieldMapper : ResponseFieldMapper<GetChildEventsQuery.PageInfo> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.PageInfo  =
      GetChildEventsQuery.PageInfo.invoke(responseReader)
}
