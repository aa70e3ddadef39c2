/*
 * Gives Apollo a ResponseFieldMapper for the query's top-level Data, built by passing the whole
 * response reader to Data(reader).
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommsCentrePreviewsByServiceIdQueryResponseFieldMapper :
    ResponseFieldMapper<CommsCentrePreviewsByServiceIdQuery.Data> {
  override fun map(responseReader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.Data =
      CommsCentrePreviewsByServiceIdQuery.Data(responseReader)
}
