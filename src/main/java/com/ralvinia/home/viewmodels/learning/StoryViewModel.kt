/*
 * Keeps a story and its comment list for the screen, using use cases for data, the signed-in
 * guardian, and credentials. getStoryById posts the loaded story and wraps each of its comments as
 * Published. postComment first shows the new comment locally as Pending, under a temporary id.
 * Once the server replies, it marks that comment Published or Failed. Both flows share
 * commentList: one list object that is changed in place and posted again. postComment only reaches
 * the server after currentStory holds a value.
 */
package com.ralvinia.home.viewmodels.learning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velralin.model.ParentGuardian
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.mapper.AuthorMapper
import com.ralvinia.home.usecases.GetAuthenticationManagerUseCase
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.learning.story.CreateStoryCommentUseCase
import com.ralvinia.home.usecases.learning.story.GetStoryByIdUseCase
import kotlinx.coroutines.launch
import model.learning.DocumentComment
import model.learning.Story
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class StoryViewModel(
    private val getStoryByIdUseCase: GetStoryByIdUseCase,
    private val parentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val getAuthenticationManagerUseCase: GetAuthenticationManagerUseCase,
    private val createStoryCommentUseCase: CreateStoryCommentUseCase
) : ViewModel() {

    var currentStory: MutableLiveData<Story> = MutableLiveData()
    var commentList: MutableLiveData<MutableList<CommentModel>> = MutableLiveData()
    /**
     * Hands out temporary comment ids counting down: the first new comment gets -1, the next -2,
     * and so on.
     */
    private var nextPendingCommentId = -1

    fun getStoryById(storyId: Int) {
        viewModelScope.launch {
            // If no story comes back, neither currentStory nor commentList is touched.
            getStoryByIdUseCase.execute(storyId)?.let { story ->
                currentStory.postValue(story)
                setCommentList(
                    story.comments.map { comment ->
                        CommentModel(
                            comment = comment,
                            status = PublishStatus.Published
                        )
                    }.toMutableList()
                )
            }
        }
    }

    private fun setCommentList(list: MutableList<CommentModel>?) {
        // postValue applies on the main thread later, so reading commentList.value right after
        // this call may still show the old list.
        commentList.postValue(list)
    }


    // Use useCase to get parent guardian object
    private fun getParentGuardianObject(): ParentGuardian? {
        return parentGuardianObjectUseCase.execute()
    }

    // Use useCase to get parent guardian user reference
    fun getParentGuardianUserRef(): String? {
        val pgObj: ParentGuardian? = getParentGuardianObject()
        return pgObj?.userRef
    }

    // Use to get the fkeys of the current user's children
    fun getCurrentUsersChildFkeys(): List<String> {
        val pgObj: ParentGuardian? = getParentGuardianObject()
        // With no guardian or no children, this returns an empty list rather than null.
        return pgObj?.children?.map { ch -> ch.fkey } ?: emptyList()
    }

    // Use useCase to get authentication manager and access token
    fun getAccessToken(): String? {
        // extract authentication token
        return getAuthenticationManagerUseCase.execute()?.accessToken
    }

    // Use useCase to get authentication manager and refresh cookie
    fun getRefreshCookie(): String? {
        return getAuthenticationManagerUseCase.execute()?.refreshCookie
    }

    fun postComment(comment: String, pendingCommentId: Int? = null) {
        // A blank comment, a missing guardian, or a null author from AuthorMapper all end with
        // nothing added and nothing sent.
        if (comment.isNotBlank()) {
            val pgObject = getParentGuardianObject()
            pgObject?.let { pg ->
                AuthorMapper.createFromParentGuardian(pg)?.let { a ->
                    val docCommentId = pendingCommentId ?: nextPendingCommentId--
                    val newDocComment = DocumentComment(
                        id = docCommentId.toLong(),
                        content = comment,
                        insertedAt = DateTime.now(DateTimeZone.UTC)
                            .toString("yyyy-MM-dd'T'HH:mm:ss'Z'"),
                        author = a
                    )
                    val newComment = CommentModel(newDocComment, PublishStatus.Pending)
                    addPendingComment(newComment)

                    // save newComment to server
                    currentStory.value?.id?.let { storyId ->
                        viewModelScope.launch {
                            val isSuccess = createStoryCommentUseCase.execute(storyId, newComment.comment.content)
                            // The comment is matched again by its temporary id, since the server
                            // reply brings no id of its own.
                            updatePendingComment(docCommentId, isSuccess)
                        }
                    }
                }
            }
        }
    }

    // Add New 'Pending' Comment to List
    private fun addPendingComment(comment: CommentModel) {
        val currentList: MutableList<CommentModel> =
            commentList.value ?: mutableListOf<CommentModel>()
        // A duplicate id only updates the status, not the text. For example, resending id -1 turns
        // its Failed entry back to Pending.
        val existingComment = currentList.firstOrNull{ it.comment.id == comment.comment.id }
        existingComment?.let {
            existingComment.status = comment.status
        } ?: currentList.add(comment)


        // The list being posted is the same object that commentList already holds.
        setCommentList(currentList)
    }

    // Update commentStatus of pending comments
    // status = success, set to 'Published'
    // status = failed, set to 'Failed' --> allow user to resend
    private fun updatePendingComment(commentId: Int, isSuccess: Boolean) {
        val currentList: MutableList<CommentModel>? = commentList.value

        // Comment ids are Long, so the Int id is widened before comparing.
        val currentListFiltered = currentList?.filter { it.comment.id == commentId.toLong() }
        val existingComment = currentListFiltered?.firstOrNull()
        existingComment?.let {
            existingComment.status = if (isSuccess) PublishStatus.Published else PublishStatus.Failed
        }

        // The list is posted even when no comment matched, and null is posted if there was no
        // list.
        setCommentList(currentList)
    }
}
