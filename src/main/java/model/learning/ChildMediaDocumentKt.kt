/*
 * Builds a ChildMediaDocument by copying a Document's fields and attaching the given media.
 */
@file:JvmName("ChildMediaDocumentKt")

package model.learning

import model.Media

/**
 * Results compare equal when id and media id match.
 */
fun Document.toChildMediaDocument(media: Media): ChildMediaDocument = ChildMediaDocument(
    id = id,
    insertedAt = insertedAt,
    type = type,
    children = children,
    media = media
)
