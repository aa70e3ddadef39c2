/*
 * Maps a response onto a ChildEvents object by delegating to ChildEvents.invoke, for use wherever
 * a ResponseFieldMapper is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildEventsFieldMapper : ResponseFieldMapper<GetChildEventsQuery.ChildEvents> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.ChildEvents  =
      GetChildEventsQuery.ChildEvents.invoke(responseReader)
}
