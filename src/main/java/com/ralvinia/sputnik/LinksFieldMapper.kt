/*
 * Implements Apollo's ResponseFieldMapper for the Links object, leaving all field parsing to the
 * Links factory function.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinksFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Links> {
  public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Links =
      GetParentGuardianDetailsQuery.Links.invoke(responseReader)
}
