/*
 * Declares what a moment-creation presenter offers: loading an existing moment into a view,
 * passing on thumbnail, caption, child and place choices, and building a new moment from media,
 * caption, location and tagged children. momentUploadView is a settable view reference the
 * implementation holds.
 */
package com.ralvinia.home.features.learning.moments.create

import android.net.Uri

import com.google.android.libraries.places.api.model.Place
import com.velralin.model.Child
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.features.learning.moments.IMoment
import com.ralvinia.home.features.learning.moments.IMomentUploadView
import com.ralvinia.home.model.classes.MomentModel

import model.Media

interface IMomentPresenter {

    var momentUploadView: IMomentUploadView?

    fun setMoment(momentModel: IMoment)

    fun setMediaThumbnail(uri: Uri)

    fun updateCaption(description: String)

    fun setSelectedChildren(children: List<Child>)

    fun setPlaceResult(result: Place?)

    /**
     * The declared result may be null, and mediaSourceType defaults to null when callers omit it.
     */
    fun createMoment(
        media: List<Media>,
        caption: String,
        location: String?,
        tags: List<Child>,
        mediaSourceType: MediaSourceType? = null,
        serviceFkey: String,
    ): MomentModel?
}
