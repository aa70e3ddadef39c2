/*
 * Builds the query's Data value through Apollo's ResponseFieldMapper interface by handing the
 * reader unchanged to Data.invoke; nothing is kept between calls.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.Data> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Data =
      CommsCentrePreviewsByServiceFkeyQuery.Data.invoke(reader)
}
