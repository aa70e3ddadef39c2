/*
 * Decides whether to ask the user for an app rating and runs the prompt dialogs. requestAppReview
 * can first reset the stored last-review date, once per feature. It then shows the rating dialog
 * only if FeatureAccessController enables user reviews and DateUtilities reports the last review
 * date as lying beyond the waiting period. Either answer stores the current time as the new
 * last-review date. A positive answer starts the Play in-app review flow; a negative one offers a
 * feedback dialog. All state is kept in the default shared preferences through
 * SharedPreferencesHelpers.
 */
package com.ralvinia.home.features.review

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import java.util.Date

class UserReviewHandler(val activity: Activity) {

    /**
     * The reset happens before the check, so a reset counts in the same call's eligibility test.
     */
    fun requestAppReview(resetTimerForFeature: EnumAppReviewFeature? = null) {

        resetTimerForFeature?.let {
            resetTimer(it)
        }

        if (canRequestReview())
            showRequestAppReviewDialog()
    }

    private fun canRequestReview(): Boolean =
        if (FeatureAccessController.isUserReviewsEnabled()) {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity)
            val sharedPreferencesHelpers = SharedPreferencesHelpers(sharedPref)

            val lastAppReviewDate = sharedPreferencesHelpers.getLastAppReviewDate()
            // 90 days in milliseconds
            DateUtilities.didEventHappenBeforeGivenTimePeriod(lastAppReviewDate, 7776000000L)
        } else
            false

    private fun showRequestAppReviewDialog() {
        createAlertDialog(
            R.string.request_review_title,
            R.string.request_review_description,
            R.string.request_review_love_it,
            R.string.request_review_not_yet,
            object: DialogActionListener {
                // The date is stored before the review flow starts, so the waiting period restarts
                // even if that flow fails.
                override fun onPositiveActionSelected() {
                    updateLastAppReviewDate()
                    AnalyticsEventLogger(activity).logEvent("rating_popup_love_it")
                    openInAppReview()
                }

                // Not yet also restarts the waiting period and then offers the feedback dialog.
                override fun onNegativeActionSelected() {
                    showRequestFeedbackDialog()
                    updateLastAppReviewDate()
                    AnalyticsEventLogger(activity).logEvent("rating_popup_not_yet")
                }
            }
        ).show()

        // Logged once per display, right after show() is called.
        AnalyticsEventLogger(activity).logEvent("rating_popup_show")
    }

    private fun showRequestFeedbackDialog() {
        createAlertDialog(
            R.string.request_feedback_title,
            R.string.request_feedback_description,
            R.string.request_feedback_ok,
            R.string.request_feedback_not_thanks,
            object: DialogActionListener {
                override fun onPositiveActionSelected() {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(RemoteConfigHelper().getFeedbackUrl())
                    }
                    activity.startActivity(intent)
                }

                // Declining feedback needs no action; the button handler in createAlertDialog
                // still dismisses the dialog.
                override fun onNegativeActionSelected() {

                }
            }).show()
    }

    /**
     * If requesting review info fails, it falls back to an ACTION_VIEW intent for the app's store
     * listing.
     */
    private fun openInAppReview() {
        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                reviewManager.launchReviewFlow(activity, reviewInfo)
            } else {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.ralvinia.home")
                }
                activity.startActivity(intent)
            }
        }
    }

    private fun createAlertDialog(
        titleTextMessage: Int,
        descriptionTextMessage: Int,
        positiveButtonTextMessage: Int,
        negativeButtonTextMessage: Int,
        actionsListener: DialogActionListener
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)

        builder.setTitle(activity.getString(titleTextMessage))
        builder.setMessage(activity.getString(descriptionTextMessage))
        // Each button calls the listener first and then dismisses. A listener that opens another
        // dialog therefore does so while this one is still on screen.
        builder.setPositiveButton(activity.getString(positiveButtonTextMessage)) { dialog, which ->
            actionsListener.onPositiveActionSelected()
            dialog.dismiss()
        }
        builder.setNegativeButton(activity.getString(negativeButtonTextMessage)) { dialog, which ->
            actionsListener.onNegativeActionSelected()
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        // Button colours are set in the show listener because getButton only returns the buttons
        // once the dialog has been shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_hull_orange_8
                )
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_hull_orange_8
                )
            )
        }

        return alertDialog
    }

    @SuppressLint("ApplySharedPref")
    private fun updateLastAppReviewDate() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity)
        val sharedPreferencesHelpers = SharedPreferencesHelpers(sharedPref)
        sharedPreferencesHelpers.setLastAppReviewDate(Date().time)
    }

    @SuppressLint("ApplySharedPref")
    private fun resetTimer(feature: EnumAppReviewFeature) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity)
        val sharedPreferencesHelpers = SharedPreferencesHelpers(sharedPref)

        if(!sharedPreferencesHelpers.hasAppReviewTimerResetByFeature(feature)) {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity)
            val sharedPreferencesHelpers = SharedPreferencesHelpers(sharedPref)
            sharedPreferencesHelpers.setLastAppReviewDate(0L)

            val sharedPref2 = PreferenceManager.getDefaultSharedPreferences(activity)
            val sharedPreferencesHelpers2 = SharedPreferencesHelpers(sharedPref2)
            sharedPreferencesHelpers2.setAppReviewTimerResetByFeature(feature, Date().time)
        }
    }

    /**
     * Callbacks for the two buttons of a dialog built by createAlertDialog.
     */
    interface DialogActionListener {
        fun onPositiveActionSelected()
        fun onNegativeActionSelected()
    }

    /**
     * Features that can each reset the review timer once; each feature's reset is tracked
     * separately.
     */
    enum class EnumAppReviewFeature {
        APP_REVIEW_MEDIA_DOWNLOADS,
        APP_REVIEW_MEDIA_SHARING
    }
}
