/*
 * Builds a PageInfo from a response reader by calling PageInfo(reader), packaged as a function
 * value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoFromReader : Function1<ResponseReader, GetObservationsQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): GetObservationsQuery.PageInfo = GetObservationsQuery.PageInfo(reader)
}
