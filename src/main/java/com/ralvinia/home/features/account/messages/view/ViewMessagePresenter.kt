/*
 * Pushes one AdminMessage into an IMessageView. setMessageContent stores the message and calls the
 * view setters for the attachments, title, service name, author line and body, in that order.
 * onClickBannerImage later reuses the stored message. Calls made with no view attached are
 * dropped, so attachView must come first, although the message is still kept for adminPost.
 */
package com.ralvinia.home.features.account.messages.view

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.account.message.AdminMessage
import com.ralvinia.home.model.classes.account.message.Author

class ViewMessagePresenter {

    val adminPost: AdminMessage?
        get() = message

    private var view: IMessageView? = null
    private var message: AdminMessage? = null

    fun attachView(view: IMessageView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun setMessageContent(message: AdminMessage) {
        this.message = message

        loadImageAttachment(message.bannerImage)
        loadLinkAttachment(message.link)

        view?.setTitle(message.summary.title)

        message.summary.service.name?.let { view?.setServiceName(it) }

        message.author?.let {
            loadAuthorAndCreatedDate(it, message.summary.createdDateTime)
        }

        view?.setMessageBody(message.summary.body)
    }

    fun onClickBannerImage() {
        message?.bannerImage?.let {
            view?.onBannerImageClicked(it)
        }
    }

    private fun loadImageAttachment(imageUrl: String?) {
        // The flag is false for a null or empty URL, but the URL is passed on whenever it is
        // non-null, so an empty string still reaches setBannerImageUrl.
        view?.setHasImageAttachment(!imageUrl.isNullOrEmpty())
        imageUrl?.let { view?.setBannerImageUrl(it) }
    }

    private fun loadLinkAttachment(link: String?) {
        view?.setHasLinkAttachment(!link.isNullOrEmpty())
        link?.let { view?.setLinkUrl(it) }
    }

    private fun loadAuthorAndCreatedDate(author: Author, createdDateTime: String?) {
        // A null timestamp becomes an empty string before conversion, and the result is a short
        // weekday, day and month label; the author's name is shown with its first letter
        // capitalized.
        val createdDate = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(createdDateTime.orEmpty(), "yyyy-MM-dd'T'HH:mm:ssZ", "EEE, dd MMM")
        view?.setAuthorDetails(author.image, author.name.capitalize(), createdDate)
    }
}
