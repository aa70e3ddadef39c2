/*
 * Builds a Medium from a response reader by calling Medium(reader), packaged as a function value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object MediumFromReader : Function1<ResponseReader, GetObservationsQuery.Medium> {
  override fun invoke(reader: ResponseReader): GetObservationsQuery.Medium = GetObservationsQuery.Medium(reader)
}
