/*
 * Maps a response reader to a GetDocumentsQuery.Data by handing it straight to Data.invoke, with
 * no parsing of its own.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryDataMapper : ResponseFieldMapper<GetDocumentsQuery.Data> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.Data =
      GetDocumentsQuery.Data.invoke(responseReader)
}
