package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeMediaWriter : Function2<List<GetChildEventsQuery.Medium?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(p1: List<GetChildEventsQuery.Medium?>?, p2: ResponseWriter.ListItemWriter)
      : Unit {
    // A null media list writes no items; null entries still reach writeObject.
    p1?.forEach { value ->
    p2.writeObject(value?.marshaller())
  }
  }
}
