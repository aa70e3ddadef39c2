/*
 * Wraps GetChildMediaQuery.Medium.invoke as a Function1 over ResponseReader, building one Medium
 * from an object reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryNodeCompanionMediaReader : Function1<ResponseReader, GetChildMediaQuery.Medium> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.Medium =
      GetChildMediaQuery.Medium.invoke(reader)
}
