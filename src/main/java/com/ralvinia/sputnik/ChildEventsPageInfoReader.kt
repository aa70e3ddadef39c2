/*
 * Reads page info from a response reader by delegating to PageInfo.invoke, and returns the result
 * as nullable.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildEventsPageInfoReader : Function1<ResponseReader, GetChildEventsQuery.PageInfo?> {
  public override fun invoke(reader: ResponseReader): GetChildEventsQuery.PageInfo?  =
      GetChildEventsQuery.PageInfo.invoke(reader)
}
