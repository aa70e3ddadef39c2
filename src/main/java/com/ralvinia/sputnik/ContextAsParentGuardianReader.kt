/*
 * Creates an AsParentGuardian from a ResponseReader through its reading constructor, packaged as a
 * stateless object usable as a Function1.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContextAsParentGuardianReader :
    Function1<ResponseReader, CommsCentrePreviewsByServiceIdQuery.AsParentGuardian> {
  public override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.AsParentGuardian =
      CommsCentrePreviewsByServiceIdQuery.AsParentGuardian(reader)
}
