/*
 * Lets Apollo response parsing build a CommsCenterPreviews value through the ResponseFieldMapper
 * interface by passing the reader unchanged to CommsCenterPreviews.invoke; it holds no state.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommsCenterPreviewsMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews =
      CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews.invoke(reader)
}
