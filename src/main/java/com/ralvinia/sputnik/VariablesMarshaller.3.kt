package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class VariablesMarshaller(
  private val query: GetCommsCenterPostByFkeyQuery
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    // The query's only variable; the key must match the variable name the query declares.
    writer.writeString("fkey", query.fkey)
  }
}
