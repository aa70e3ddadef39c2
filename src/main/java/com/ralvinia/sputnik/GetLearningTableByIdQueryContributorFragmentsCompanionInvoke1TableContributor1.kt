/*
 * Stateless singleton function from ResponseReader to TableContributor, where the arity 1 passed
 * to Lambda matches its single parameter and invoke simply delegates to TableContributor.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.TableContributor
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryContributorFragmentsCompanionInvoke1TableContributor1 : Lambda<TableContributor>(1), (ResponseReader) -> TableContributor {
    override fun invoke(reader: ResponseReader): TableContributor {
      return TableContributor.invoke(reader)
     }
}
