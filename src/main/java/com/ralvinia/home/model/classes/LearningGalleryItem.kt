/*
 * A gallery entry is either a media entry wrapping a child media document or a date label.
 */
package com.ralvinia.home.model.classes

import model.learning.ChildMediaDocument
import org.joda.time.DateTime

sealed class LearningGalleryItem {
    data class Media(val childMediaDocument: ChildMediaDocument) : LearningGalleryItem()
    data class DateLabel(val date: DateTime) : LearningGalleryItem()
}
