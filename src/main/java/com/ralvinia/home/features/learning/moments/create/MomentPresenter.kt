/*
 * Presents moment creation by holding the moment being edited and an attachable view. It pushes an
 * existing moment's fields into that view, passes thumbnail, child and place choices straight to
 * it, and builds new MomentModel instances ready for upload. Every view update goes through the
 * nullable view, so attachView must run first; calls made before attachView or after detachView
 * are silently skipped.
 */
package com.ralvinia.home.features.learning.moments.create

import android.net.Uri

import com.google.android.libraries.places.api.model.Place
import com.velralin.model.Child
import com.ralvinia.home.common.escapeCharacters
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.features.learning.moments.IMoment
import com.ralvinia.home.features.learning.moments.IMomentUploadView
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.repositories.ParentGuardianRepository

import java.util.UUID

import model.Media

class MomentPresenter : IMomentPresenter {

    private var moment: IMoment? = null

    private var view: IMomentView? = null

    override var momentUploadView: IMomentUploadView? = null

    fun attachView(view: IMomentView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /**
     * Only a non-null caption and location and non-empty media and child lists are pushed, so
     * fields the moment lacks keep whatever the view already shows.
     */
    override fun setMoment(momentModel: IMoment) {
        this.moment = momentModel

        momentModel.let {

            it.caption?.let { view?.setCaption(it) }
            it.location?.let { view?.setLocation(it) }

            if (it.media.isNotEmpty()) {
                view?.setMediaItems(momentModel.media)
            }

            if (it.children.isNotEmpty()) {
                view?.setTaggedChildren(momentModel.children)
            }
        }
    }

    override fun setMediaThumbnail(uri: Uri) {
        view?.setThumbnail(uri)
    }

    override fun updateCaption(description: String) {
        // Has no effect until setMoment has stored a moment.
        moment?.caption = description
    }

    fun getParentGuardianChildByPermission(): List<Child> {
        return ParentGuardianRepository().parentGuardian.value?.children?.toList().orEmpty()
    }

    override fun setSelectedChildren(children: List<Child>) {
        view?.setTaggedChildren(children)
    }

    /**
     * A null place clears the location field with an empty string rather than leaving the previous
     * name in place.
     */
    override fun setPlaceResult(result: Place?) {
        result?.let { place ->
            view?.setLocation(place.name.toString())
        } ?: view?.setLocation("")
    }

    /**
     * True only when at least one child is selected; null and an empty list both fail.
     */
    fun isMomentValid(selectedChildren: List<Child>?): Boolean {
        return (!selectedChildren.isNullOrEmpty())
    }

    // Builds a new moment whose media items all start in the PENDING upload state
    override fun createMoment(
        media: List<Media>,
        caption: String,
        location: String?,
        tags: List<Child>,
        mediaSourceType: MediaSourceType?,
        serviceFkey: String,
    ): MomentModel = MomentModel().apply {
        // Each call makes a fresh random internal id, and each media item below gets its own
        // random id, so repeated calls with the same input give distinct ids.
        this.internalID = UUID.randomUUID().toString()
        this.caption = caption.escapeCharacters()
        this.location = location
        this.children =
            tags.map { child -> child }.toMutableList()

        this.media = media.map { item ->
            MediaModel(UUID.randomUUID().toString(), item, EnumUploadStatus.PENDING, mediaSourceType)
        }.toMutableList()
        this.serviceFkey = serviceFkey
    }
}
