/*
 * Wraps a comms-center comment, unchanged, in a CommsCommentModel whose status is always
 * Published.
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.classes.account.commscenter.CommsCommentModel
import model.commscenter.CommsCenterComment

fun CommsCenterComment.toCommsCommentModel() = CommsCommentModel(
    comment = this,
    status = PublishStatus.Published,
)
