package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the ParentGuardian object within Data; the result type allows null.
 */
internal object DataParentGuardianReader : Function1<ResponseReader, GetChildEventsQuery.ParentGuardian?> {
  public override
      fun invoke(reader: ResponseReader): GetChildEventsQuery.ParentGuardian?  =
      GetChildEventsQuery.ParentGuardian.invoke(reader)
}
