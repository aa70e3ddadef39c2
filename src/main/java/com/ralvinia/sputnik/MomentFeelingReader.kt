/*
 * Builds a Feeling from a ResponseReader; MomentFeelingsReader hands this object to readObject for
 * each feelings entry.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Feeling

internal object MomentFeelingReader : Function1<ResponseReader, Feeling> {
  override fun invoke(reader: ResponseReader): Feeling = Feeling.invoke(reader)
}
