package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildEventsEdgesWriter : Function2<List<GetChildEventsQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(p1: List<GetChildEventsQuery.Edge?>?, p2: ResponseWriter.ListItemWriter)
      : Unit {
    // A null list writes nothing; a null edge still reaches writeObject, keeping order.
    p1?.forEach { value ->
    p2.writeObject(value?.marshaller())
  }
  }
}
