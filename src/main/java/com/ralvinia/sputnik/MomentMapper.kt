/*
 * Maps a response into the query's Moment by passing the ResponseReader to Moment.invoke; the
 * mapper keeps no state of its own.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Moment

class MomentMapper : ResponseFieldMapper<Moment> {
  override fun map(responseReader: ResponseReader): Moment = Moment.invoke(responseReader)
}
