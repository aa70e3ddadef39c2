/*
 * Declares the screen callbacks a moment-creation presenter drives: filling caption, location,
 * thumbnail, tagged children and media, and opening the gallery, child picker or validation
 * message.
 */
package com.ralvinia.home.features.learning.moments.create

import android.net.Uri

import com.velralin.model.Child
import com.ralvinia.home.model.classes.MediaModel

import model.Media

interface IMomentView {

    fun setCaption(description: String)

    fun setLocation(location: String)

    fun setThumbnail(uri: Uri)

    fun setTaggedChildren(children: List<Child>)

    fun setMediaItems(mediaItems: List<MediaModel>)

    fun showMediaGallery(mediaList: List<Media>)

    fun showChildrenSelectionList()

    fun showValidationMessage()

}
