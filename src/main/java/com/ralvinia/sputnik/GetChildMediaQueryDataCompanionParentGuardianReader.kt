/*
 * Wraps GetChildMediaQuery.ParentGuardian.invoke as a Function1 over ResponseReader, so a
 * ParentGuardian object is read by passing this object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryDataCompanionParentGuardianReader : Function1<ResponseReader,
    GetChildMediaQuery.ParentGuardian> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.ParentGuardian =
      GetChildMediaQuery.ParentGuardian.invoke(reader)
}
