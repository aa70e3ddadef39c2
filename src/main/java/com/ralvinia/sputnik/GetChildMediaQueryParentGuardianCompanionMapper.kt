/*
 * Exposes GetChildMediaQuery.ParentGuardian.invoke through Apollo's ResponseFieldMapper interface;
 * map passes its reader unchanged and returns the built ParentGuardian.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryParentGuardianCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.ParentGuardian> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.ParentGuardian =
      GetChildMediaQuery.ParentGuardian.invoke(responseReader)
}
