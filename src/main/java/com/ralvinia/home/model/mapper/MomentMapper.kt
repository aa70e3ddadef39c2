/*
 * Builds a MomentModel from a Moment graph by copying the id, caption, location, children and
 * contributors. Each media item is wrapped as already uploaded, and each comment is wrapped as
 * published. The creation time comes from parsing the graph's insertedAt string in GMT.
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.enums.EnumUploadStatus
import java.util.TimeZone
import java.util.UUID
import model.learning.Moment

class MomentMapper {

    fun convertGraphToModel(graph: Moment): MomentModel {

        val model = MomentModel()
        model.id = graph.id
        model.caption = graph.caption
        model.location = graph.location
        model.children = graph.children.toMutableList()
        model.contributors = graph.contributors
        model.media =
            graph.media.map {
                // internalID is random on every call, so mapping the same moment twice gives
                // different ids.
                MediaModel(
                    internalID = UUID.randomUUID().toString(),
                    media = it,
                    uploadStatus = EnumUploadStatus.UPLOADED
                )
            }.toMutableList()

        // insertedAt must match the microsecond pattern below. The trailing Z is quoted as a
        // literal, so the time zone comes only from this GMT setting.
        val timeZone = TimeZone.getTimeZone("GMT")
        val momentCreatedDate = DateUtilities.getDateFromString(
            graph.insertedAt,
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            timeZone
        )
        model.createdAt = momentCreatedDate.time

        model.comments =
            graph.comments.map { comment ->
                CommentModel(
                    comment = comment,
                    status = PublishStatus.Published
                )
            }.toMutableList()

        return model
    }

}
