/*
 * Reads a Child from a response reader by delegating to Child.invoke, and returns it as nullable.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeChildReader : Function1<ResponseReader, GetChildEventsQuery.Child?> {
  public override fun invoke(reader: ResponseReader): GetChildEventsQuery.Child?  =
      GetChildEventsQuery.Child.invoke(reader)
}
