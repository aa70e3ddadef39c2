package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByIdQuery.Context

/**
 * Apollo mapper for Context; parsing is delegated to Context.invoke, not done here.
 */
class ContextMapper : ResponseFieldMapper<Context> {
  override fun map(responseReader: ResponseReader) = Context.invoke(responseReader)
}
