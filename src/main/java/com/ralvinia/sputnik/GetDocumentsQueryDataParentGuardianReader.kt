/*
 * Reads a ParentGuardian from a response reader by delegating to ParentGuardian.invoke, so it can
 * be passed as a plain function value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryDataParentGuardianReader : (ResponseReader) ->
    GetDocumentsQuery.ParentGuardian {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.ParentGuardian =
      GetDocumentsQuery.ParentGuardian.invoke(reader)
}
