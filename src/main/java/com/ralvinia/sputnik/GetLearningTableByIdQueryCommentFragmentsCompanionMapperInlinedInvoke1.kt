/*
 * Exposes the Fragments holder of GetLearningTableByIdQuery.Comment as a ResponseFieldMapper,
 * where map does no reading itself and returns whatever Comment.Fragments.invoke builds from the
 * given reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryCommentFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.Comment.Fragments> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Comment.Fragments =
            GetLearningTableByIdQuery.Comment.Fragments.invoke(responseReader)
}
