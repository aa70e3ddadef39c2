/*
 * Maps attachments and cover photos to Media with id 0. An attachment's file type becomes the MIME
 * type, while a cover photo sets only the URL.
 */
package com.ralvinia.home.model.mapper

import model.Media
import model.commscenter.Attachment
import model.commscenter.CoverPhoto

fun Attachment.toMediaModel(): Media {
    val attachment = this
    return Media(
        id = 0,
        mimeType = attachment.fileType,
        url = attachment.filePath,
    )
}

fun CoverPhoto.toMediaModel(): Media {
    val coverPhoto = this
    return Media(
        id = 0,
        url = coverPhoto.filePath,
    )
}
