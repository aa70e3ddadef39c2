/*
 * Reads a Node from a response reader by delegating to Node.invoke, and returns it as nullable.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeNodeReader : Function1<ResponseReader, GetChildEventsQuery.Node?> {
  public override fun invoke(reader: ResponseReader): GetChildEventsQuery.Node?  =
      GetChildEventsQuery.Node.invoke(reader)
}
