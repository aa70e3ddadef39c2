/*
 * Implements the learning content lookups by building generated GraphQL queries and passing each
 * to GraphClient.send along with the caller's response type and callback. Where a child key is
 * accepted, a non-null key selects the child-scoped query and null selects the general one. Any
 * exception thrown while building or sending is wrapped in an Error carrying its message and given
 * to ResponseAndErrorHandler, which delivers it to the same callback. Callers therefore get
 * results and failures through one path. The class keeps no state between calls.
 */
package beltevel.learningcontent

import com.apollographql.apollo.api.Input
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetLearningContentByIdQuery
import com.ralvinia.sputnik.GetLearningContentCategoriesForChildQuery
import com.ralvinia.sputnik.GetLearningContentCategoriesQuery
import com.ralvinia.sputnik.GetLearningContentCategoriesWithAssetsForChildQuery
import com.ralvinia.sputnik.GetLearningContentCategoriesWithAssetsQuery
import com.ralvinia.sputnik.GetLearningContentsByCategoryIdForChildQuery
import com.ralvinia.sputnik.GetLearningContentsByCategoryIdQuery
import data.graphql.apollo.GraphClient
import model.PageInfo

class LearningContentManager : ILearningContentDataRequests {
    override fun getCategoriesWithAssets(
        childFkey: String?,
        numberOfAssets: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // numberOfAssets is a non-null Int, so this variable is always present in the request.
            val resultSize = Input.optional(numberOfAssets)
            // A non-null childFkey picks the child-scoped query, which also takes the key as a
            // variable.
            if (childFkey == null) {
                val query = GetLearningContentCategoriesWithAssetsQuery(resultSize)
                GraphClient.send(query, returnType, callback)
            } else {
                val query =
                    GetLearningContentCategoriesWithAssetsForChildQuery(childFkey, resultSize)
                GraphClient.send(query, returnType, callback)
            }
        } catch (error: Exception) {
            // The result slot is null and only the Error carries the message, which is null if the
            // exception had none.
            val errorHandledClean = ResponseAndErrorHandler(returnType, null, Error(error.message))
            errorHandledClean.handle(callback)
        }
    }

    override fun getCategories(
        childFkey: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            if (childFkey == null) {
                val query = GetLearningContentCategoriesQuery()
                GraphClient.send(query, returnType, callback)
            } else {
                val query = GetLearningContentCategoriesForChildQuery(childFkey)
                GraphClient.send(query, returnType, callback)
            }
        } catch (error: Exception) {
            val errorHandledClean = ResponseAndErrorHandler(returnType, null, Error(error.message))
            errorHandledClean.handle(callback)
        }
    }

    override fun getAssetById(
        id: Int,
        numberOfAssets: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // The count works as in getCategoriesWithAssets.
            val resultSize = Input.optional(numberOfAssets)
            // Lookup by id has no child branch, so it always uses one query.
            val query = GetLearningContentByIdQuery(id, resultSize)
            GraphClient.send(query, returnType, callback)
        } catch (error: Exception) {
            val errorHandledClean = ResponseAndErrorHandler(returnType, null, Error(error.message))
            errorHandledClean.handle(callback)
        }
    }

    override fun getAssetByCategoryId(
        categoryId: Int,
        childFkey: String?,
        resultSize: Int?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // Input.optional leaves a variable absent when its value is null. For example, a null
            // cursor or a null resultSize is left out of the query rather than sent as null.
            val count = Input.optional(resultSize)
            val after = Input.optional(cursor)
            // Both queries take the same count and cursor, and only the child variant adds
            // childFkey.
            if (childFkey == null) {
                val query = GetLearningContentsByCategoryIdQuery(categoryId, count, after)
                GraphClient.send(query, returnType, callback)
            } else {
                val query =
                    GetLearningContentsByCategoryIdForChildQuery(categoryId, childFkey, count, after)
                GraphClient.send(query, returnType, callback)
            }
        } catch (error: Exception) {
            // Failures are reported the same way as in the other lookups.
            val errorHandledClean = ResponseAndErrorHandler(returnType, null, Error(error.message))
            errorHandledClean.handle(callback)
        }
    }
}
