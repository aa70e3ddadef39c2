/*
 * Declares the callback that hands a view its captured image uri.
 */
package com.ralvinia.home.features.shared.media

import android.net.Uri

interface IMediaInputView {

    fun setCapturedImageUri(uri: Uri)
}
