/*
 * Maps a ResponseReader to a Node through Apollo's ResponseFieldMapper interface, handing the
 * reader unchanged to Node.invoke for all field reading.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.Node> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Node =
      CommsCentrePreviewsByServiceFkeyQuery.Node.invoke(reader)
}
