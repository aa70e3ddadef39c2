/*
 * Adapts the generated Room parser to a plain function from a response reader, delegating to
 * Room.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Room

internal object ChildEventRoomReader : Function1<ResponseReader, Room> {
  override fun invoke(reader: ResponseReader) = Room.invoke(reader)
}
