/*
 * The contract ViewMessagePresenter drives: setters for a message's service name, title, author
 * line, banner and link attachments and body, plus a banner-click callback.
 */
package com.ralvinia.home.features.account.messages.view

interface IMessageView {
    fun setServiceName(serviceName: String)
    fun setTitle(title: String)
    fun setAuthorDetails(imageUrl: String?, name: String, date: String)
    fun setHasImageAttachment(hasBannerImage: Boolean)
    fun setBannerImageUrl(url: String)
    fun setHasLinkAttachment(hasLinkAttachment: Boolean)
    fun setLinkUrl(url: String)
    fun setMessageBody(body: String)
    fun onBannerImageClicked(imageUrl: String)
}
