/*
 * Forwards learning content lookups unchanged to one LearningContentManager. These cover
 * categories with or without their assets, an asset by id, and paged assets within a category.
 * Results, errors and page info come back only through the nullable callback.
 */
package sputnik

import com.velralin.networking.ResponseType

import beltevel.learningcontent.ILearningContentDataRequests
import beltevel.learningcontent.LearningContentManager

import model.PageInfo

class LearningContentNetworkClient : ILearningContentDataRequests {

    private val learningContentManager = LearningContentManager()
    /**
     * childFkey is nullable here and in getCategories and getAssetByCategoryId, and a null value
     * is forwarded as is.
     */
    override fun getCategoriesWithAssets(
        childFkey: String?,
        numberOfAssets: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningContentManager.getCategoriesWithAssets(childFkey, numberOfAssets, returnType, callback)
    }

    override fun getCategories(childFkey: String?, returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        learningContentManager.getCategories(childFkey, returnType, callback)
    }

    override fun getAssetById(
        id: Int,
        numberOfAssets: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningContentManager.getAssetById(id, numberOfAssets, returnType, callback)
    }

    /**
     * resultSize and cursor control paging, and both may be null. Neither is given a default here.
     */
    override fun getAssetByCategoryId(
        categoryId: Int,
        childFkey: String?,
        resultSize: Int?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningContentManager.getAssetByCategoryId(categoryId, childFkey, resultSize, cursor, returnType, callback)
    }
}
