/*
 * Maps a response into a GetMomentByIdQuery Feeling by delegating straight to Feeling.invoke with
 * the given ResponseReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Feeling

class FeelingMapper : ResponseFieldMapper<Feeling> {
  override fun map(responseReader: ResponseReader): Feeling = Feeling.invoke(responseReader)
}
