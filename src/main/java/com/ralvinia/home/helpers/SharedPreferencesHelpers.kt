/*
 * Wraps one SharedPreferences store with typed getters and setters for app flags, a messaging
 * token, version update info and dismissal dates, plus rules for when hidden prompts may show
 * again. Simple values are read with fixed defaults and written with apply. Centre review state is
 * kept as one Gson JSON string, and each mutator reads all of it, changes it and writes it back
 * whole. The hide methods store a date or an epoch-millis string, and the matching show or
 * can-display checks compare that value with the current time. clearPreferences removes only a
 * listed subset of keys.
 */
package com.ralvinia.home.helpers

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.features.review.UserReviewHandler
import com.ralvinia.home.model.classes.attendance.CentreReviewProviderSharedPrefModel
import com.ralvinia.home.model.classes.attendance.CentreReviewSharedPrefModel
import org.joda.time.DateTime
import org.joda.time.Days

class SharedPreferencesHelpers(private val sharedPreferences: SharedPreferences) {

    companion object {
        const val FLUTTER_SHARED_PREFERENCES_FILENAME = "FlutterSharedPreferences"

        private const val EAV_RESET_DAYS = 1
        private const val HIDE_CENTRE_REVIEW_RESET_DAYS = 90
        /**
         * 86,400,000 ms fits in an Int; integer division of elapsed millis by it gives whole
         * elapsed days, with the fraction dropped.
         */
        private const val DAY_IN_MILLISECONDS = 24 * 60 * 60 * 1000
    }

    private val firstTimeOpenContact = "flutter.first_time_open_contact"

    private val autoLoginEnabledKey = "AutoLoginEnabled"
    private val usernameKey = "username"
    private val passwordKey = "password"
    private val displayWelcomeScreenKey = "displayWelcomeScreen"
    private val fcmTokenKey = "fcmToken"
    private val showVersionUpdateKey = "showVersionUpdate"
    private val dismissedVersionUpdateInfoKey = "dismissedVersionUpdateInfo"
    private val displayLiveLessonOnboardingKey = "displayLiveLessonOnboarding"
    private val displayQRCodeOnBoardingKey = "displayQRCodeOnBoarding"
    private val sharingNotPermittedCountKey = "sharingNotPermittedCount"
    private val sharingNotPermittedHideDateKey = "sharingNotPermittedHideDate"
    private val hideDsPayOptionalResponseKey = "hideDsPayOptionalResponse"
    private val centreReviewKey = "centreReviewInfo"
    private val eavHideDateKey = "electronicAttendanceVerificationHideDate"

    /**
     * The welcome, onboarding, last app review and per-feature review keys are not listed here, so
     * they survive clearPreferences.
     */
    private val clearablePreferences =
        listOf(
            autoLoginEnabledKey,
            usernameKey,
            passwordKey,
            fcmTokenKey,
            showVersionUpdateKey,
            dismissedVersionUpdateInfoKey,
            sharingNotPermittedCountKey,
            sharingNotPermittedHideDateKey,
            hideDsPayOptionalResponseKey,
            centreReviewKey,
            eavHideDateKey,
            firstTimeOpenContact
        )

    /**
     * Each listed key is removed in one editor, and commit() inside the block writes the removals
     * synchronously before the block ends.
     */
    fun clearPreferences() {
        sharedPreferences.edit {
            clearablePreferences.forEach { remove(it) }
            commit()
        }
    }

    /**
     * Defaults to true, so the welcome screen shows until false is stored.
     */
    fun getDisplayWelcomeScreen(): Boolean {
        return sharedPreferences.getBoolean(displayWelcomeScreenKey, true)
    }

    fun setDisplayWelcomeScreen(show: Boolean) {
        sharedPreferences.edit()?.putBoolean(displayWelcomeScreenKey, show)?.apply()
    }

    /**
     * Gives an empty string, never null, when no token is stored.
     */
    fun getFCMToken(): String {
        return sharedPreferences.getString(fcmTokenKey, "") ?: ""
    }

    fun setFCMToken(token: String) {
        sharedPreferences.edit {
            putString(fcmTokenKey, token).apply()
        }
    }

    fun getShowVersionUpdate(): Boolean {
        return sharedPreferences.getBoolean(showVersionUpdateKey, true)
    }

    fun setShowVersionUpdate(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(showVersionUpdateKey, enabled).apply()
        }
    }

    fun setRecentVersionUpdateInfo(updateInfo: String) {
        sharedPreferences.edit {
            putString(dismissedVersionUpdateInfoKey, updateInfo).apply()
        }
    }

    /**
     * Null when no update info has been stored or it was cleared.
     */
    fun getRecentVersionUpdateInfo(): String? {
        return sharedPreferences.getString(dismissedVersionUpdateInfoKey, null)
    }

    fun getDisplayLiveLessonOnboarding(): Boolean {
        return sharedPreferences.getBoolean(displayLiveLessonOnboardingKey, true)
    }

    fun setDisplayLiveLessonOnboarding(show: Boolean) {
        sharedPreferences.edit()?.putBoolean(displayLiveLessonOnboardingKey, show)?.apply()
    }

    fun getDisplayQRCodeOnBoarding(): Boolean {
        return sharedPreferences.getBoolean(displayQRCodeOnBoardingKey, true)
    }

    fun setDisplayQRCodeOnBoarding(show: Boolean) {
        sharedPreferences.edit()?.putBoolean(displayQRCodeOnBoardingKey, show)?.apply()
    }

    private val lastAppReviewDateKey = "lastAppReviewDate"

    /**
     * Returns 0 when no review date has been recorded.
     */
    fun getLastAppReviewDate(): Long {
        return sharedPreferences.getLong(lastAppReviewDateKey,0)
    }

    fun setLastAppReviewDate(date: Long) {
        sharedPreferences.edit()?.putLong(lastAppReviewDateKey, date)?.apply()
    }

    fun getSharingNotPermittedCount(): Int {
        return sharedPreferences.getInt(sharingNotPermittedCountKey, 0)
    }

    fun setSharingNotPermittedCount(count: Int) {
        sharedPreferences.edit()?.putInt(sharingNotPermittedCountKey, count)?.apply()
    }

    /**
     * Hiding stores today's date as yyyy-MM-dd; unhiding stores null, which removes the key.
     */
    fun hideSharingNotPermitted(hide: Boolean) {
        sharingNotPermittedHideDate =
            if (hide) {
                DateUtilities.getToday("yyyy-MM-dd")
            } else {
                null
            }
    }

    /**
     * Returns true when no hide date is stored. A stored date counts as expired only after more
     * than 30 whole days: on day 30 the result is still false, and on day 31 the hide date is
     * cleared and the count is reset to 0 before true is returned. This query can therefore write
     * preferences.
     */
    fun showSharingNotPermitted(): Boolean {
        sharingNotPermittedHideDate?.let {
            if (Days
                    .daysBetween(
                        NewDateUtilities.parseStringToDateTime(it, "yyyy-MM-dd"),
                        DateTime.now()
                    )
                    .days > 30
            ) {
                hideSharingNotPermitted(false)
                setSharingNotPermittedCount(0)
            } else {
                return false
            }
        }
        return true
    }

    fun getHideDsPayOptionalResponse(): Boolean {
        return sharedPreferences.getBoolean(hideDsPayOptionalResponseKey, false)
    }

    fun setHideDsPayOptionalResponse(hide: Boolean) {
        sharedPreferences.edit()?.putBoolean(hideDsPayOptionalResponseKey, hide)?.apply()
    }

    /**
     * Backing property for the hide date; assigning null removes the stored string.
     */
    private var sharingNotPermittedHideDate: String?
        get() = sharedPreferences.getString(sharingNotPermittedHideDateKey, null)
        set(date) {
            sharedPreferences.edit()?.putString(sharingNotPermittedHideDateKey, date)?.apply()
        }

    /**
     * The enum's toString() is the preference key, so each feature gets its own long entry,
     * outside clearablePreferences.
     */
    fun setAppReviewTimerResetByFeature(
        feature: UserReviewHandler.EnumAppReviewFeature,
        date: Long
    ) {
        sharedPreferences.edit()?.putLong(feature.toString(), date)?.apply()
    }

    /**
     * Any non-zero stored timestamp counts as reset; a stored 0 reads the same as never set.
     */
    fun hasAppReviewTimerResetByFeature(feature: UserReviewHandler.EnumAppReviewFeature): Boolean {
        return sharedPreferences.getLong(feature.toString(), 0) != 0L
    }

    /**
     * False when nothing is stored or the JSON fails to parse.
     */
    fun anyCentresReviewed():Boolean{
        return getCentreReviewInfo()?.completedReviews?.isNotEmpty()?:false
    }

    fun getDisabledCentreReviews():List<String> {
        return getCentreReviewInfo()?.disabledCentres ?: emptyList()
    }

    /**
     * The banner stays dismissed while the whole days elapsed are 90 or fewer. Because the
     * division truncates, 90.9 days gives 90 and the banner is still dismissed, while 91 days
     * returns false.
     */
    fun wasCentreReviewBannerDismissed():Boolean {
        getCentreReviewInfo()?.lastDismissedTimeStamp?.let{
           if ((System.currentTimeMillis() - it.toLong()) / DAY_IN_MILLISECONDS <= HIDE_CENTRE_REVIEW_RESET_DAYS)
            return true
        }
        return false
    }

    /**
     * Unhiding clears only the timestamp, so completed reviews and disabled centres are kept. When
     * the stored JSON is missing or unparsable, a fresh default model is saved in its place.
     */
    fun hideCentreReviewBanner(hide:Boolean){
        val value = if (hide) System.currentTimeMillis().toString() else null
        var centreReviewData = getCentreReviewInfo() ?: CentreReviewProviderSharedPrefModel()
        centreReviewData.lastDismissedTimeStamp = value
        setCentreReviewData(centreReviewData)
    }

    /**
     * Duplicates are not checked here, unlike in addDisabledCentreReview.
     */
    fun addCentreReview(review: CentreReviewSharedPrefModel){
        var centreReviewData = getCentreReviewInfo() ?: CentreReviewProviderSharedPrefModel()
        centreReviewData.completedReviews.add(review)
        setCentreReviewData(centreReviewData)
    }

    fun addDisabledCentreReview(serviceFkey:String) {
        var centreReviewData = getCentreReviewInfo() ?: CentreReviewProviderSharedPrefModel()
        // The model is written only when the key is new, so each service key appears once.
        if (!centreReviewData.disabledCentres.contains(serviceFkey)) {
            centreReviewData.disabledCentres.add(serviceFkey)
            setCentreReviewData(centreReviewData)
        }
    }

    /**
     * Null when the key is absent or the stored JSON cannot be parsed.
     */
    private fun getCentreReviewInfo(): CentreReviewProviderSharedPrefModel? {
        val json = sharedPreferences.getString(centreReviewKey, null)
        return json?.toCentreReviewsModel()
    }

    private fun setCentreReviewData(centreReviewProviderData: CentreReviewProviderSharedPrefModel) {
        val json = Gson().toJson(centreReviewProviderData)
        json?.let{sharedPreferences.edit()?.putString(centreReviewKey,it)?.apply()}
    }

    /**
     * Parse errors are caught and printed, and null is returned so callers fall back to a default
     * model.
     */
    private fun String.toCentreReviewsModel(): CentreReviewProviderSharedPrefModel? {
        return try {
            Gson().fromJson(this,CentreReviewProviderSharedPrefModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only the calendar date is stored, so the hide lasts until a later day, not for a fixed 24
     * hours.
     */
    fun setEAVHideForToday() {
        val today = DateUtilities.getToday("yyyy-MM-dd")
        sharedPreferences.edit()?.putString(eavHideDateKey, today)?.apply()
    }

    /**
     * With EAV_RESET_DAYS of 1, display is allowed once daysBetween reaches one whole day. If the
     * stored date D parses to the start of D, then D at 23:59 gives 0 and returns false, while D+1
     * at 00:00 gives 1 and returns true.
     */
    fun canDisplayEAV(): Boolean {
        val hideDate = getEAVHideDate()

        return if (hideDate != null) {
            val now = DateTime.now()

            Days.daysBetween(hideDate, now).days >= EAV_RESET_DAYS
        } else {
            true
        }
    }

    private fun getEAVHideDate(): DateTime? {
        return sharedPreferences.getString(eavHideDateKey, null)?.let {
            DateUtilities.getSafeDateTimeFromString(it, "yyyy-MM-dd")
        }
    }
}
