/*
 * Reads one item of a learning outcomes list: readObject opens the item as an object, then
 * NodeLearningOutcomeObjectReader builds the LearningOutcome from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeLearningOutcomesListReader :
    Function1<ResponseReader.ListItemReader, GetObservationsQuery.LearningOutcome> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.LearningOutcome =
        reader.readObject(NodeLearningOutcomeObjectReader)
}
