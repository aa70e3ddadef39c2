/*
 * Wraps the shared FirebaseRemoteConfig instance to read feature flags and settings under fixed
 * keys. The constructor sets a one-hour minimum fetch interval and loads in-app defaults from an
 * XML resource, without awaiting either call. Plain flags and strings are read directly. Toggle
 * strings are parsed by RemoteConfigAPIModelMapper into objects whose isFeatureEnabled decides, in
 * some readers per origin. No fetch or activate happens here, so reads return whatever values have
 * been activated, or the defaults.
 */
package com.ralvinia.home.helpers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ralvinia.home.R
import com.ralvinia.home.model.classes.ApiPartnerToggleModel
import com.ralvinia.home.model.mapper.RemoteConfigAPIModelMapper.toApiFeatureToggle
import com.ralvinia.home.model.mapper.RemoteConfigAPIModelMapper.toApiPartnerToggleModel

class RemoteConfigHelper {

    /**
     * getInstance returns the default app's singleton, so the settings applied below affect every
     * other user of that instance.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(MIN_FETCH_INTERVAL_IN_SECONDS)
            .build()
        // Both setters are asynchronous and not awaited. A read made right after construction may
        // run before the defaults are in place.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * getBoolean returns false for a key that has neither an activated value nor a default.
     */
    fun isLearningActivated(): Boolean = remoteConfig.getBoolean(FEATURE_LEARNING)

    fun isHealthActivated(): Boolean = remoteConfig.getBoolean(FEATURE_HEALTH)

    fun isBookingsActivated(): Boolean = remoteConfig.getBoolean(FEATURE_BOOKING)

    fun isSignInActivated(): Boolean = remoteConfig.getBoolean(FEATURE_SIGN_IN)

    fun isLearningGalleryActivated(): Boolean = remoteConfig.getBoolean(FEATURE_LEARNING_GALLERY)

    fun isSettingsActivated(): Boolean = remoteConfig.getBoolean(FEATURE_SETTINGS)

    fun isMomentsActivated(): Boolean = remoteConfig.getBoolean(FEATURE_MOMENTS)

    /**
     * getString returns an empty string for a key with no activated or default value. Callers of
     * this and the next three getters must handle an empty result.
     */
    fun getForceUpdateInformation(): String = remoteConfig.getString(FORCE_UPDATE)

    fun getFeedbackUrl(): String = remoteConfig.getString(FEEDBACK_URL)

    fun getCentrelinkNumber(): String = remoteConfig.getString(CENTRELINK_NUMBER)

    fun getSupportUrl(): String = remoteConfig.getString(SUPPORT_URL)

    fun isUserReviewsEnabled(): Boolean = remoteConfig.getBoolean(USER_REVIEW_ENABLED)

    fun isLearningArchiveActivated(): Boolean = remoteConfig.getBoolean(FEATURE_LEARNING_ARCHIVE)

    fun isNappyCreamEventsEnabled(): Boolean =
        remoteConfig.getBoolean(NAPPY_CREAM_EVENTS_ENABLED)

    /**
     * When the mapper returns null the feature counts as disabled; the same fallback applies to
     * every toggle reader below.
     */
    fun isParentContentEnabled(): Boolean =
        remoteConfig.getString(PARENT_CONTENT_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled() ?: false

    fun isCommsCentreEnabled(): Boolean =
        remoteConfig.getString(COMMS_CENTRE_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled() ?: false

    /**
     * Unlike the toggle readers, this returns the mapper's model as is, with no false fallback.
     */
    fun getNewPartnerInfo(): ApiPartnerToggleModel =
        remoteConfig.getString(NEW_PARTNER_ENABLED)
            .toApiPartnerToggleModel()

    /**
     * Here origin is required, unlike the later toggle readers, where it defaults to null.
     */
    fun isMedicationAuthorizationEnabled(origin: String): Boolean =
        remoteConfig.getString(MEDICATION_AUTH_ENABLED)
            .toApiFeatureToggle()
            ?.isFeatureEnabled(origin) ?: false

    fun isForgotPasswordMessageEnabled(): Boolean =
        remoteConfig.getString(FORGOT_PASSWORD_MESSAGE_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled() ?: false

    /**
     * Omitting origin passes null to isFeatureEnabled, leaving the decision to the toggle model.
     */
    fun isEAVEnabled(origin:String?=null): Boolean =
        remoteConfig.getString(EAV_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled(origin) ?: false


    fun isContactsEnabled(origin:String?=null): Boolean =
        remoteConfig.getString(CONTACTS_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled(origin) ?: false

    fun isEduCommsEnabled(origin: String?=null): Boolean =
        remoteConfig.getString(EDU_COMMS_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled(origin) ?: false
    fun isLearningTableEnabled(origin: String?=null): Boolean =
        remoteConfig.getString(LEARNING_TABLE_ENABLED)
            .toApiFeatureToggle()?.isFeatureEnabled(origin) ?: false

    /**
     * Each key must match a parameter name in the Remote Config template and in the defaults XML,
     * or reads fall back to false or an empty string.
     */
    companion object {
        private const val CENTRE_REVIEW = "centre_reviews"

        private const val FEATURE_LEARNING = "learning_enabled"
        private const val FEATURE_HEALTH = "health_enabled"
        private const val FEATURE_BOOKING = "bookings_enabled"
        private const val FEATURE_SIGN_IN = "sign_in_enabled"
        private const val FEATURE_LEARNING_GALLERY = "learning_gallery_enabled"
        private const val FEATURE_SETTINGS = "settings_enabled"
        private const val FEATURE_MOMENTS = "moments_enabled"
        private const val USER_REVIEW_ENABLED = "user_reviews_enabled"
        private const val FEATURE_LEARNING_ARCHIVE = "learning_archive_enabled"
        private const val NAPPY_CREAM_EVENTS_ENABLED = "nappy_cream_events_enabled"
        private const val PARENT_CONTENT_ENABLED = "parent_content_enabled"
        private const val COMMS_CENTRE_ENABLED = "comms_centre_enabled"
        private const val NEW_PARTNER_ENABLED = "new_partner_enabled"
        private const val MEDICATION_AUTH_ENABLED = "medication_auth_enabled"
        private const val FORGOT_PASSWORD_MESSAGE_ENABLED = "forgot_password_message_enabled"
        private const val FEEDBACK_URL = "feedback_url"
        private const val CENTRELINK_NUMBER = "centrelink_contact"
        private const val SUPPORT_URL = "support_url"

        /**
         * With 3600 seconds, a fetch within an hour of the last successful one is served from
         * cached values.
         */
        private const val MIN_FETCH_INTERVAL_IN_SECONDS = 3600L
        private const val MIN_FETCH_INTERVAL_IN_SECONDS_DEBUG = 0L

        private const val FORCE_UPDATE = "force_update"
        private const val EAV_ENABLED = "eav_enabled"
        private const val CONTACTS_ENABLED = "contacts_enabled"
        private const val EDU_COMMS_ENABLED = "edu_comms_enabled"
        private const val LEARNING_TABLE_ENABLED = "learning_table_enabled"
    }
}
