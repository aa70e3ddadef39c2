/*
 * Declares the display operations for an observation detail screen: setters for media, text,
 * tagged children, outcomes, comments and section visibility, plus a way to hand an Observation
 * back to the view's model. ObservationDetailsActivity implements it and passes itself to
 * ObservationPresenter through setView.
 */
package com.ralvinia.home.features.learning.observation

import com.velralin.model.Child
import com.ralvinia.home.model.classes.CommentModel
import model.Media
import model.learning.Observation
import model.learning.Outcome
import model.learningcontent.LearningContentAsset

internal interface IObservationView {

    fun setMedia(mediaList: List<Media>)

    fun setTitle(title: String)

    fun setDescription(description: String)

    fun setDateTime(date: String)

    /**
     * In ObservationDetailsActivity each call appends one row, so removeTaggedChildrenViews must
     * run before a fresh set is added.
     */
    fun setTaggedChild(child: Child, isChildOfCurrentUser: Boolean)

    fun setEducatorName(name: String)

    fun setParentContent(parentContent: List<LearningContentAsset>)

    fun setTaggedChildrenCount(count: Int)

    fun removeTaggedChildrenViews()

    fun setOutcomeCount(count: Int)

    fun removeOutcomeViews()

    fun setOutcome(outcome: Outcome)

    fun setWhatNext(text: String)

    fun setFuturePlanVisibility(isVisible: Boolean)

    fun setHasComments(hasComments: Boolean, count: Int)

    fun setComments(comments: List<CommentModel>)

    fun setMediaViewVisibility(isVisible: Boolean)

    fun setOutcomeViewVisibility(isVisible: Boolean)

    fun setLoadingViewVisibility(isVisible: Boolean)

    fun setAdditionalContentViewVisibility(isVisible: Boolean)

    fun updateViewModel(observation: Observation)
}
