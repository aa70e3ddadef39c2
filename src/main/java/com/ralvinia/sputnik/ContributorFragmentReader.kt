/*
 * Exposes parsing of the fragment-package Contributor, as distinct from the query's nested
 * Contributor, as a plain reader function.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.Contributor

internal object ContributorFragmentReader : Function1<ResponseReader, Contributor> {
  override fun invoke(reader: ResponseReader) = Contributor.invoke(reader)
}
