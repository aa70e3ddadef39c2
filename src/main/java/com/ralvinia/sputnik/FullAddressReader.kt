/*
 * Exposes the FullAddress factory as a function object that builds a FullAddress from a response
 * reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.FullAddress

internal object FullAddressReader : (ResponseReader) -> FullAddress {
  public override fun invoke(reader: ResponseReader): FullAddress = FullAddress.invoke(reader)
}
