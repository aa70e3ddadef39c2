/*
 * Exposes reading a GetChildEventsQuery.ChildEvents from a ResponseReader as a plain function
 * value, delegating all parsing to ChildEvents.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildEventsReader : (ResponseReader) -> GetChildEventsQuery.ChildEvents {
  override fun invoke(reader: ResponseReader): GetChildEventsQuery.ChildEvents = GetChildEventsQuery.ChildEvents.invoke(reader)
}
