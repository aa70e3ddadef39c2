/*
 * Loads one learning document and its comments into LiveData and posts new comments
 * optimistically. getLearningDocumentById publishes the document and wraps each of its comments as
 * Published. postComment adds a Pending entry with a local id, sends it for the loaded document,
 * and then marks that same entry Published or Failed. Status changes edit CommentModel objects in
 * place and repost the same list so observers redraw. The guardian, child key and token getters
 * ask their use cases again on every call.
 */
package com.ralvinia.home.viewmodels.learning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velralin.model.ParentGuardian
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.LearningDocumentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.mapper.AuthorMapper
import com.ralvinia.home.usecases.GetAuthenticationManagerUseCase
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.learning.learningdocument.CreateLearningDocumentCommentUseCase
import com.ralvinia.home.usecases.learning.learningdocument.GetLearningDocumentByIdUseCase
import kotlinx.coroutines.launch
import model.enums.EnumDocumentType
import model.learning.DocumentComment
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class LearningDocumentViewModel (
    private val getLearningDocumentByIdUseCase: GetLearningDocumentByIdUseCase,
    private val parentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val getAuthenticationManagerUseCase: GetAuthenticationManagerUseCase,
    private val createDocumentCommentUseCase: CreateLearningDocumentCommentUseCase
    ): ViewModel() {

    var currentDocument: MutableLiveData<LearningDocumentModel> = MutableLiveData()
    var commentList: MutableLiveData<List<CommentModel>> = MutableLiveData()
    /**
     * Source of local ids for new comments; it is decremented before use, so ids run -1, -2 and so
     * on.
     */
    var latestNewCommentId: Int = 0

    fun getLearningDocumentById(
        documentId: Int,
        documentType: EnumDocumentType
    ) {
        viewModelScope.launch {
            // If the use case returns null, both LiveData values are left as they were.
            getLearningDocumentByIdUseCase.execute(
                storyId = documentId,
                documentType = documentType
            )?.let { documentModel ->
                currentDocument.postValue(documentModel)

                // The list is made mutable because addPendingComment casts commentList's value to
                // MutableList and edits it in place.
                setCommentList(
                    documentModel.comments.map {
                        CommentModel(
                            comment = it,
                            status = PublishStatus.Published
                        )
                    }.toMutableList()
                )
            }
        }
    }

    private fun setCommentList(list: List<CommentModel>) {
        commentList.postValue(list)
    }

    private fun getParentGuardianObject(): ParentGuardian? {
        return parentGuardianObjectUseCase.execute()
    }

    fun getParentGuardianUserRef(): String? {
        return getParentGuardianObject()?.userRef
    }

    /**
     * Gives an empty list when there is no guardian or the guardian has no children.
     */
    fun getCurrentUsersChildFkeys(): List<String> {
        return getParentGuardianObject()?.children?.map {
            it.fkey
        } ?: emptyList()
    }

    fun getAccessToken(): String? {
        return getAuthenticationManagerUseCase.execute()?.accessToken
    }

    fun getRefreshCookie(): String? {
        return getAuthenticationManagerUseCase.execute()?.refreshCookie
    }

    /**
     * Posts a new comment to the document
     * When a comment is posted, this will be set to show pending status which
     * will be eventually updated to Published or Failed in [updatePendingComment]
     */
    fun postComment(comment: String, pendingCommentId: Int? = null) {
        // Blank text is dropped before a new id is taken.
        if (comment.isBlank()) {
            return
        }

        // Without a guardian there is no author, so nothing is added or sent.
        val authorModel = getParentGuardianObject()?.let {
           AuthorMapper.createFromParentGuardian(it)
        } ?: return

        // A retry passes the earlier entry's id so that entry is reused; otherwise a fresh id is
        // taken, e.g. the first two new comments get -1 and -2.
        val commentId = pendingCommentId?: --latestNewCommentId
        val commentModel = CommentModel(
            comment = DocumentComment(
                id = commentId.toLong(),
                content = comment,
                insertedAt = DateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'Z'"),
                author = authorModel
            ),
            status = PublishStatus.Pending
        )

        addPendingComment(commentModel)

        // If no document is loaded yet, the Pending entry is added but no request is made.
        currentDocument.value?.let { document ->
            viewModelScope.launch {

                // using models being mutated by reference to facilitate updating the status after the request
                val success = createDocumentCommentUseCase.execute(
                    storyId = document.id,
                    documentType = document.type,
                    comment = commentModel.comment.content
                )
                // commentId was captured before launch, so the result lands on this comment even
                // if others were posted in the meantime.
                updatePendingComment(commentId, success)
            }
        }
    }

    /**
     * Reuses the current list, or starts a new one if none was posted; an entry with the same id,
     * such as a retry, only has its status reset.
     */
    private fun addPendingComment(comment: CommentModel) {
        (commentList.value as MutableList<CommentModel>?
            ?: mutableListOf<CommentModel>()).also { newList ->

            val matchingPendingOrRetry = newList.find {
                it.comment.id == comment.comment.id
            }

            if (matchingPendingOrRetry != null) { // update status
                matchingPendingOrRetry.status = comment.status
            } else {
                newList.add(comment)
            }

            setCommentList(newList)
        }
    }

    /**
     * Does nothing if no entry has this id.
     */
    private fun updatePendingComment(commentId: Int, isSuccessful: Boolean) {
        commentList.value?.also { newList ->
            newList.find {
                it.comment.id == commentId.toLong()
            }?.also { commentModel -> // update status, triggering a view update
                commentModel.status = if (isSuccessful) {
                    PublishStatus.Published
                } else {
                    PublishStatus.Failed
                }
                setCommentList(newList)
            }
        }
    }
}
