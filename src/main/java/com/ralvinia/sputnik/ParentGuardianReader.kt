/*
 * Stateless function object that reads a ParentGuardian from a ResponseReader by delegating to
 * ParentGuardian.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.ParentGuardian

internal object ParentGuardianReader : Function1<ResponseReader, ParentGuardian> {
  override fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
}
