/*
 * Lets a response-field-mapper consumer build a Room object by handing the reader directly to
 * Room.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Room

class RoomFieldMapper : ResponseFieldMapper<Room> {
  override fun map(reader: ResponseReader): Room = Room.invoke(reader)
}
