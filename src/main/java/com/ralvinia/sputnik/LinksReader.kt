/*
 * Wraps the Links factory as a function that builds Links from a response reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Links

internal object LinksReader : (ResponseReader) -> Links {
  public override fun invoke(reader: ResponseReader): Links = Links.invoke(reader)
}
