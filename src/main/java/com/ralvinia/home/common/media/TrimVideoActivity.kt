/*
 * Lets the user trim a video whose path comes in the launching intent, capped at a maximum length
 * in seconds (30 if the extra is absent), and returns the outcome to the caller. The trimmer view
 * reports back through OnTrimVideoListener: getResult finishes with RESULT_OK and cancelAction
 * finishes with RESULT_CANCELED.
 */
package com.ralvinia.home.common.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import life.knowledge4.videotrimmer.K4LVideoTrimmer
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener

class TrimVideoActivity : AppCompatActivity(), OnTrimVideoListener {

    companion object {
        const val VIDEO_PATH_STRING_KEY = "video_path_string"
        const val VIDEO_DURATION_SECONDS_KEY = "max_duration"
        const val VIDEO_TRIMMED_URI_KEY = "trimmed_video_uri"
    }

    private val defaultVideoDuration = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trim_video)

        val videoDurationLimit = intent.getIntExtra(VIDEO_DURATION_SECONDS_KEY, defaultVideoDuration)

        findViewById<K4LVideoTrimmer?>(R.id.videoTrimmerView)?.setMaxDuration(videoDurationLimit)
        // Without a path extra, no video or listener is set, so neither callback can run and the
        // screen stays open.
        intent.getStringExtra(VIDEO_PATH_STRING_KEY)?.let {
            findViewById<K4LVideoTrimmer?>(R.id.videoTrimmerView)?.setVideoURI(Uri.parse(it))
            findViewById<K4LVideoTrimmer?>(R.id.videoTrimmerView)?.setOnTrimVideoListener(this)
        }
    }

    override fun getResult(uri: Uri?) {

        val intent = Intent()

        // A null uri still yields RESULT_OK, only without the trimmed-URI extra.
        uri?.let {
            intent.putExtra(VIDEO_TRIMMED_URI_KEY, it)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun cancelAction() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
