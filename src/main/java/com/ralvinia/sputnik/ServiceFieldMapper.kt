/*
 * Adapts the Service factory to Apollo's ResponseFieldMapper interface, turning a response reader
 * into a Service object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ServiceFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Service> {
  public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Service =
      GetParentGuardianDetailsQuery.Service.invoke(responseReader)
}
