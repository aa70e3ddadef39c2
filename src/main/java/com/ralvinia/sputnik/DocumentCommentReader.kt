/*
 * Wraps the DocumentComment fragment's invoke factory in a Function1 object, so that parsing the
 * fragment from a ResponseReader can be passed around as a reader value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.DocumentComment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST")
internal object DocumentCommentReader : Function1<ResponseReader, DocumentComment> {
  override fun invoke(reader: ResponseReader): DocumentComment = DocumentComment.invoke(reader)
}
