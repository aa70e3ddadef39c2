/*
 * Wraps GetLearningTableByIdQuery.Comment.invoke as a ResponseFieldMapper, so Apollo can build a
 * Comment by forwarding its ResponseReader unchanged to that function.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryCommentCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.Comment> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Comment = GetLearningTableByIdQuery.Comment.invoke(responseReader)
}
