/*
 * Lets Apollo map a response into the comment's Fragments by handing the ResponseReader straight
 * to Fragments.invoke; the mapper keeps no state.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Comment.Fragments

class CommentFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
