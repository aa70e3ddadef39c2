/*
 * Wraps GetChildMediaQuery.Child.invoke as a Function1 over ResponseReader, so a Child object is
 * read by passing this object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryParentGuardianCompanionChildReader : Function1<ResponseReader,
    GetChildMediaQuery.Child> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.Child =
      GetChildMediaQuery.Child.invoke(reader)
}
