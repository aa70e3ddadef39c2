/*
 * Wraps the Service factory as a function that builds a Service from a response reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Service

internal object ServiceReader : (ResponseReader) -> Service {
  public override fun invoke(reader: ResponseReader): Service = Service.invoke(reader)
}
