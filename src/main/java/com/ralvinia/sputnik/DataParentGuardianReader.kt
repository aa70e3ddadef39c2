/*
 * Adapts the generated ParentGuardian parser to a plain function from a response reader,
 * delegating to ParentGuardian.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.ParentGuardian

internal object DataParentGuardianReader : Function1<ResponseReader, ParentGuardian> {
  override fun invoke(reader: ResponseReader) = ParentGuardian.invoke(reader)
}
