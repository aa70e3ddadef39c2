/*
 * Builds a Medium from a ResponseReader; MomentMediaReader passes this object to readObject for
 * each media entry.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Medium

internal object MomentMediumReader : Function1<ResponseReader, Medium> {
  override fun invoke(reader: ResponseReader): Medium = Medium.invoke(reader)
}
