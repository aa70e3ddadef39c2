package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Child

// Reads one entry of the moment's children list as an object.
internal object MomentChildrenReader : Function1<ListItemReader, Child> {
  /**
   * Delegates to MomentChildReader, so list items and single children share Child.invoke.
   */
  override fun invoke(reader: ListItemReader): Child = reader.readObject<Child>(MomentChildReader)
}
