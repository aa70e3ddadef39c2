/*
 * Lists the three Flutter screens with their routes, plus factories that attach a Bundle of launch
 * arguments that the fragment's onCreate reads back.
 */
package com.ralvinia.home.features.inbox.messages

import android.os.Bundle

/**
 * arguments is a var on a shared enum constant, so each factory call replaces it for every holder
 * of that constant.
 */
enum class EnumEduCommsScreens(val route: String, var arguments: Bundle? = null) {
    MESSAGE_LIST(EduCommsMessagesFragment.MESSAGE_LIST_ROUTE),
    VIEW_MESSAGE(EduCommsMessagesFragment.VIEW_MESSAGE_ROUTE),
    COMPOSE_MESSAGE(EduCommsMessagesFragment.COMPOSE_MESSAGE_ROUTE);

    companion object {
        /**
         * For example getViewMessageScreen(42) gives VIEW_MESSAGE with message_id 42 and no scroll
         * flag, read later as false; a null id leaves the Bundle unchanged.
         */
        fun getViewMessageScreen(messageId: Int?, scrollToBottom: Boolean? = null): EnumEduCommsScreens {
            return VIEW_MESSAGE.apply {
                messageId?.let {
                    this.arguments = Bundle().apply {
                        putInt(EduCommsMessagesFragment.MESSAGE_ID_KEY, messageId)
                        scrollToBottom?.let { putBoolean(EduCommsMessagesFragment.IS_SCROLL_TO_COMMENT, scrollToBottom) }
                    }
                }
            }
        }
        fun getComposeMessageScreen(serviceFkey: String?): EnumEduCommsScreens {
            return COMPOSE_MESSAGE.apply {
                serviceFkey?.let {
                    this.arguments = Bundle().apply {
                        putString(EduCommsMessagesFragment.SERVICE_FKEY_KEY, serviceFkey)
                    }
                }
            }
        }
    }
}
