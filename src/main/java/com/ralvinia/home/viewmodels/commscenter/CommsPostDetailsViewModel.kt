/*
 * Shows one comms post and adds comments optimistically. The post is loaded into selectedPost, and
 * updateComments rebuilds the local commentList from mapped comments. postComment appends a
 * Pending comment keyed by a local id from a decreasing counter, or by a given fkey on retry. It
 * sends the comment text for the loaded post and posts the result paired with that key.
 * updatePendingComment then looks the key up, sets the comment's status and moves the comment to
 * the end of the list.
 */
package com.ralvinia.home.viewmodels.commscenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.classes.account.commscenter.CommsCommentModel
import com.ralvinia.home.model.mapper.AuthorMapper
import com.ralvinia.home.model.mapper.toCommsCommentModel
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.commscenter.CreateCommentForCommsPostUseCase
import com.ralvinia.home.usecases.commscenter.GetCommsCenterPostByIdUseCase

import kotlinx.coroutines.launch

import model.commscenter.CommsCenterComment
import model.commscenter.CommsCenterPost
import model.commscenter.UpdateLogDetails

import org.joda.time.DateTime

class CommsPostDetailsViewModel(
    private val getCommsCenterPostByIdUseCase: GetCommsCenterPostByIdUseCase,
    private val getParentGuardianValueUseCase: GetParentGuardianObjectUseCase,
    private val createCommentForCommsPostUseCase: CreateCommentForCommsPostUseCase
) : ViewModel() {

    /**
     * postComment sends only when this holds Success.
     */
    var selectedPost: MutableLiveData<ApiResponse<CommsCenterPost>> = MutableLiveData()
    /**
     * Pairs each send result with the local fkey of its comment, so updatePendingComment can find
     * that comment.
     */
    var postCommentStatusLiveData: MutableLiveData<Pair<ApiResponse<Boolean>, String>> =
        MutableLiveData()
    /**
     * Yields local ids 0, -1, -2 and so on, one per new comment, so each pending comment gets its
     * own key.
     */
    private var pendingCommentIdCounter = 0

    /**
     * This is a plain list, so changing it notifies no observer.
     */
    val commentList: MutableList<CommsCommentModel> = mutableListOf()

    fun loadCommsPostDetails(postFkey: String) {
        viewModelScope.launch {
            val response = getCommsCenterPostByIdUseCase.execute(postFkey)
            selectedPost.postValue(response)
        }
    }

    fun getParentGuardianFkey(): String? {
        val parentGuardian = getParentGuardianValueUseCase.execute()
        return parentGuardian?.fkey
    }

    /**
     * Drops every local entry, including pending and failed ones, before rebuilding the list.
     */
    fun updateComments(comments: List<CommsCenterComment>){
        commentList.clear()
        commentList.addAll(comments.map { it.toCommsCommentModel() })
    }

    /**
     * Passing pendingCommentFkey retries the comment under that key, and leaving it null creates a
     * new local id.
     */
    fun postComment(commentString: String, pendingCommentFkey: String? = null) {
        // Returns silently when no parent guardian or author is available.
        val pendingComment = createPendingComment(pendingCommentFkey,commentString) ?: return

        // On retry the entry already in the list is kept, so it is not added twice.
        if(isNewComment(pendingCommentFkey)){
            this.commentList.add(pendingComment)
        }

        // If the post has not loaded with Success, the pending comment stays listed but nothing is
        // sent and no status is posted.
        val selectedPost = selectedPost.value
        if (selectedPost != null) {
            when (selectedPost){
                is ApiResponse.Success ->{
                    val post = selectedPost.value

                    viewModelScope.launch {
                        val response = createCommentForCommsPostUseCase.execute(post.fkey,commentString)
                        // For example, the first new comment gets key "0", so the result is posted
                        // as (response, "0").
                        postCommentStatusLiveData.postValue(Pair(response,pendingComment.comment.fkey))
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Builds a Pending comment whose author is the current parent guardian, timestamped now in
     * UTC, and returns null when the guardian value or the mapped author is null.
     */
    private fun createPendingComment(pendingCommentFkey: String?,comment: String):CommsCommentModel?{

        val parentGuardianRepository = ParentGuardianRepository()
        // Reads the current LiveData value synchronously, so a null value yields no comment.
        val parentGuardianResponse = parentGuardianRepository.getParentGuardian().value

        if(parentGuardianResponse != null){
            val parentGuardian = parentGuardianResponse
            val author = AuthorMapper.createCommsAuthorFromParentGuardian(parentGuardian)
            if(author != null){
                // The Elvis operator makes the counter decrement only when no fkey is given, and
                // the value used is the one before the decrement.
                val mutableLiveCommsCenterComment = CommsCenterComment(
                    (pendingCommentFkey ?: pendingCommentIdCounter--).toString(),
                    UpdateLogDetails(author,DateUtilities.getDateTimeAtUTC(DateTime.now().millis,"yyyy-MM-dd'T'HH:mm:ss'Z'")),
                    comment
                )

                val mcCommsCommentModel =  CommsCommentModel(mutableLiveCommsCenterComment, PublishStatus.Pending)

                return mcCommsCommentModel
            }else{
                return null
            }
        }else{
            return null
        }
    }

    fun updatePendingComment(postCommentResponse: Pair<ApiResponse<Boolean>, String>){

        // The pair's second element is the local fkey, and an unknown key leaves the list
        // unchanged.
        val index = commentList.indexOfFirst{it.comment.fkey == postCommentResponse.second }

        if(index != -1){
            val mutableLiveComment = commentList[index]
            // Success maps to Published, Error to Failed and Loading to Pending.
            val status =  when(postCommentResponse.first){
                is ApiResponse.Success -> {
                    PublishStatus.Published
                }
                is ApiResponse.Error ->{
                    PublishStatus.Failed
                }
                is ApiResponse.Loading -> {
                    PublishStatus.Pending
                }
            }

            mutableLiveComment.status = status
            // Removing and re-adding moves the comment to the end, so [A, P, B] becomes [A, B, P].
            commentList.remove(mutableLiveComment)
            commentList.add(mutableLiveComment)
        }
    }


    /**
     * Returns true when no listed comment has this fkey, and a null key matches none of the keys
     * that createPendingComment creates.
     */
    private fun isNewComment(pendingCommentFkey: String?): Boolean {
        return !this.commentList.any { it.comment.fkey == pendingCommentFkey }
    }
}
