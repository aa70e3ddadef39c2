/*
 * Pairs a comms-center comment with its publish state, which is Published unless the caller sets
 * another.
 */
package com.ralvinia.home.model.classes.account.commscenter

import com.ralvinia.home.model.classes.PublishStatus
import model.commscenter.CommsCenterComment

data class CommsCommentModel(
    var comment: CommsCenterComment,
    var status: PublishStatus = PublishStatus.Published
)
