package com.ralvinia.home.network.errors

/**
 * Something went wrong trying to upload the Media
 */
class MediaUploadError(override val message: String?): Error(message)
