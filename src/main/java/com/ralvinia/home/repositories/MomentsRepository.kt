/*
 * A singleton that fetches single moments and posts comments on them, and reports results through
 * two shared LiveData fields instead of return values. Both methods start their work with doAsync
 * and publish with postValue, which LiveData accepts from any thread and delivers to observers on
 * the main thread. Each fetch callback posts one ConsumableResponse, which carries null when the
 * client finds no moment.
 */
package com.ralvinia.home.repositories

import androidx.lifecycle.MutableLiveData
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.model.mapper.MomentMapper
import com.ralvinia.home.sputnik.SputnikClient
import model.learning.DocumentComment

object MomentsRepository {

    val selectedMomentLiveData = MutableLiveData<com.ralvinia.home.common.ConsumableResponse<com.ralvinia.home.model.classes.MomentModel?>>()
    /**
     * Shared by every comment post; observers match updates to comments by the id carried in each
     * CommentStatus.
     */
    val commentStatusLiveData = MutableLiveData<com.ralvinia.home.model.classes.CommentStatus>()

    fun getMomentByID(momentID: Int) {
        doAsync {
            SputnikClient.getMomentByID(momentID) { moment ->
                moment?.let {
                    val moment = MomentMapper().convertGraphToModel(it)
                    selectedMomentLiveData.postValue(
                        com.ralvinia.home.common.ConsumableResponse(
                            moment,
                            false
                        )
                    )
                } ?: run {
                    selectedMomentLiveData.postValue(com.ralvinia.home.common.ConsumableResponse(null, false))
                }
            }
        }
    }

    fun postComment(momentId: Int, comment: DocumentComment) {
        doAsync {

            // Posted before the request starts, so observers see Pending first and later receive
            // Published or Failed for the same id.
            commentStatusLiveData.postValue(
                com.ralvinia.home.model.classes.CommentStatus(
                    comment.id.toInt(),
                    com.ralvinia.home.model.classes.PublishStatus.Pending
                )
            )
            SputnikClient.createCommentForMoment(momentId, comment.content) { response, error ->
                val status = if (response && error == null) com.ralvinia.home.model.classes.PublishStatus.Published else {
                    com.ralvinia.home.model.classes.PublishStatus.Failed
                }
                commentStatusLiveData.postValue(
                    com.ralvinia.home.model.classes.CommentStatus(
                        comment.id.toInt(),
                        status
                    )
                )
            }
        }
    }
}
