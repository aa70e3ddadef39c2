/*
 * Declares asynchronous lookups of learning content categories and their assets, each optionally
 * scoped to a child key and answered through a callback that gets a result, an error and paging
 * info. Defaults declared here are the ones callers get, since overrides cannot redeclare them.
 */
package beltevel.learningcontent

import com.velralin.networking.ResponseType
import model.PageInfo

interface ILearningContentDataRequests {
    fun getCategories(
        childFkey: String? = null,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getCategoriesWithAssets(
        childFkey: String? = null,
        numberOfAssets: Int = 3,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getAssetById(
        id: Int,
        numberOfAssets: Int = 3,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    /**
     * cursor and resultSize page through one category's assets, six per page by default.
     */
    fun getAssetByCategoryId(
        categoryId: Int,
        childFkey: String? = null,
        resultSize: Int? = 6,
        cursor: String? = null,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
