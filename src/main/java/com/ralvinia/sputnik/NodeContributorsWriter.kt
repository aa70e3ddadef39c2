package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeContributorsWriter : Function2<List<GetChildEventsQuery.Contributor?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override
      fun invoke(p1: List<GetChildEventsQuery.Contributor?>?, p2: ResponseWriter.ListItemWriter)
      : Unit {
    // A null list writes nothing; each contributor, even null, is written in list order.
    p1?.forEach { value ->
    p2.writeObject(value?.marshaller())
  }
  }
}
