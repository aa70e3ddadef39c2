/*
 * Lets Apollo map a response into GetLearningTableByIdQuery.Child through the ResponseFieldMapper
 * interface, by passing the reader straight to Child.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetLearningTableByIdQueryChildCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GetLearningTableByIdQuery.Child> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Child = GetLearningTableByIdQuery.Child.invoke(responseReader)
}
