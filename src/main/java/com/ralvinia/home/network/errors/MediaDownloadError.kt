package com.ralvinia.home.network.errors

/**
 * Something went wrong trying to download the Media
 */
class MediaDownloadError(message: String): Error(message)
