/*
 * Adapts the FullAddress factory to Apollo's ResponseFieldMapper interface, so that mapping a
 * response reader yields a FullAddress object built from its fields.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to FullAddress.invoke.
 */
class FullAddressFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.FullAddress> {
  public override fun map(responseReader: ResponseReader):
      GetParentGuardianDetailsQuery.FullAddress =
      GetParentGuardianDetailsQuery.FullAddress.invoke(responseReader)
}
