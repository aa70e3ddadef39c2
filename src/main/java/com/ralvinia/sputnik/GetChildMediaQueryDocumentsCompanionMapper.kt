/*
 * Exposes GetChildMediaQuery.Documents.invoke through Apollo's ResponseFieldMapper interface, so
 * map builds Documents by delegating the reader without change.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryDocumentsCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.Documents> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.Documents =
      GetChildMediaQuery.Documents.invoke(responseReader)
}
