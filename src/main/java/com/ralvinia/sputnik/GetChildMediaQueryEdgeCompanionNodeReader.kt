/*
 * Wraps GetChildMediaQuery.Node.invoke as a Function1 over ResponseReader, building one Node from
 * an object reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryEdgeCompanionNodeReader : Function1<ResponseReader, GetChildMediaQuery.Node> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.Node =
      GetChildMediaQuery.Node.invoke(reader)
}
