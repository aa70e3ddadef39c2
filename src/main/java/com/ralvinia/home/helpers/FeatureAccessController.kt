/*
 * Decides which tabs and features the app shows by combining the user's home feature flags with
 * remote switches from RemoteConfigHelper. Some checks take a User; others read the current user
 * from UserRepository().user.value?.first, creating a new repository and RemoteConfigHelper on
 * each call. The home feature checks that use the current user compare against featureName strings
 * with == true, so they return false when no user is loaded. Higher-level checks such as the care
 * tab, inbox, leave and lateness are ORs of the narrower ones.
 */
package com.ralvinia.home.helpers

import abbi.io.abbisdk.ABBI
import com.velralin.model.User
import com.ralvinia.home.repositories.UserRepository
import model.enums.EnumHomeFeature

object FeatureAccessController {

    const val RED_NOSE_CATEGORY_NAME = "Red Nose"

    /**
     * The care tab appears if any one of learning, health or parent content is enabled.
     */
    fun shouldShowCareTab(user: User): Boolean =
        isLearningEnabled(user)
                || isHealthEnabled(user)
                || isParentContentEnabled(user)

    /**
     * Both the user flag and the remote switch must be on.
     */
    fun shouldShowBookingsTab(user: User): Boolean =
        user.isHomeFeatureEnabled(EnumHomeFeature.BOOKINGS)
                && RemoteConfigHelper().isBookingsActivated()

    /**
     * The remote switch is checked first, so the user flag is read only when it is on.
     */
    fun shouldShowAttendanceTab(user: User): Boolean =
        RemoteConfigHelper().isSignInActivated()
            && user.isHomeFeatureEnabled(EnumHomeFeature.ATTENDANCE)


    /**
     * Finance has no remote switch; the user flag alone decides.
     */
    fun shouldShowFinanceTab(user: User): Boolean =
        user.isHomeFeatureEnabled(EnumHomeFeature.FINANCE)

    fun isInboxEnabled() =
        isEduCommsEnabled()
                || isCommsCentreEnabled()
                || isNotificationsEnabled()

    fun isUserReviewsEnabled() = RemoteConfigHelper().isUserReviewsEnabled()

    fun isParentContentEnabled(user: User) =
        user.isHomeFeatureEnabled(EnumHomeFeature.LEARNING_CONTENT)
                && RemoteConfigHelper().isParentContentEnabled()

    fun isHealthEnabled(user: User) =
        user.isHomeFeatureEnabled(EnumHomeFeature.HEALTH)
                && RemoteConfigHelper().isHealthActivated()

    /**
     * The toolbar depends on the care, bookings and finance tabs only; attendance does not count.
     */
    fun canShowToolBar(user: User) =
        shouldShowCareTab(user)
                || shouldShowBookingsTab(user)
                || shouldShowFinanceTab(user)

    /**
     * The remote switch is looked up by user origin; with no user it receives a null origin and
     * the feature check then fails.
     */
    fun isEduCommsEnabled(): Boolean {
        val user = UserRepository().user.value?.first
        return RemoteConfigHelper().isEduCommsEnabled(user?.origin)
                && user?.homeFeatures?.contains(EnumHomeFeature.EDU_COMMS.featureName) == true
    }

    fun isCommsCentreEnabled() =
        RemoteConfigHelper().isCommsCentreEnabled() && UserRepository().user.value?.first?.homeFeatures?.contains(
            EnumHomeFeature.COMMS.featureName
        ) == true

    /**
     * Admin posts share the comms centre remote switch but need their own feature name.
     */
    fun isAdminPostsEnabled() =
        RemoteConfigHelper().isCommsCentreEnabled() && UserRepository().user.value?.first?.homeFeatures?.contains(
            EnumHomeFeature.ADMIN_POSTS.featureName
        ) == true

    fun isGuestsEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.GUESTS.featureName) == true

    fun isNotificationsEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.NOTIFICATIONS.featureName) == true

    fun isLeaveEnabled() =
        isHolidayEnabled()
                || isAbsentEnabled()

    /**
     * Non-nominated leave is granted by the BOOKING_ADVICE feature.
     */
    fun isNonNominatedLeaveEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_ADVICE.featureName) == true

    fun isHolidayEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_REQUEST_HOLIDAY.featureName) == true

    fun isAbsentEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_REQUEST_ABSENT.featureName) == true

    fun isLatenessEnabled() =
        isLateDroOffEnabled()
                || isLatePickupEnabled()

    fun isLateDroOffEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_REQUEST_LATE_DROPOFF.featureName) == true

    fun isLatePickupEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_REQUEST_LATE_PICKUP.featureName) == true

    fun isBookingRequestEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_REQUEST_EXTRA_DAY.featureName) == true

    fun isMobileBookingsEnabled() =
        UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.BOOKING_ON_DEMAND.featureName) == true

    /**
     * Partner info and Red Nose content share the same partner info remote setting and differ only
     * in the required feature name.
     */
    fun isPartnerInfoEnabled() =
        (RemoteConfigHelper().getNewPartnerInfo()?.isFeatureEnabled() == true)
                && UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.RED_NOSE_INTERFACE.featureName) == true

    fun isRedNoseContentEnabled() =
        (RemoteConfigHelper().getNewPartnerInfo()?.isFeatureEnabled() == true)
                && UserRepository().user.value?.first?.homeFeatures?.contains(EnumHomeFeature.RED_NOSE_CONTENT.featureName) == true

    fun isAttendanceVerificationFeatureEnable(): Boolean {
        // Elvis binds tighter than &&, so a missing user makes only the right-hand side false.
        val isEAvEnabled = RemoteConfigHelper()
            .isEAVEnabled(UserRepository().user.value?.first?.origin)
                && UserRepository().user.value?.first?.isHomeFeatureEnabled(
                    EnumHomeFeature.ATTENDANCE_VERIFICATION
                ) ?: false

        // The ABBI attribute is updated on every call, whatever the result.
        ABBI.setUserAttribute("electronicAttendanceVerification", isEAvEnabled)

        return isEAvEnabled

    }

    fun isContactsEnabled(): Boolean {
        val user = UserRepository().user.value?.first
        val isEnabled = RemoteConfigHelper().isContactsEnabled(user?.origin)
        return if (isEnabled) {
            // Elvis binds tighter than ||, so either the read or the write feature is enough and a
            // missing user gives false.
            user?.homeFeatures?.contains(EnumHomeFeature.CONTACTS_READ.featureName) ?: false ||
                    user?.homeFeatures?.contains(EnumHomeFeature.CONTACTS_WRITE.featureName) ?: false
        } else {
            // This branch always returns false.
            isEnabled
        }
    }

    /**
     * Unlike the other current-user checks, this one reads only the remote setting for the user's
     * origin, not their home features.
     */
    fun isLearningTableEnabled(): Boolean {
        val user = UserRepository().user.value?.first
        return RemoteConfigHelper().isLearningTableEnabled(user?.origin)
    }

    /**
     * Used only by shouldShowCareTab.
     */
    private fun isLearningEnabled(user: User) =
        user.isHomeFeatureEnabled(EnumHomeFeature.LEARNING_EVENTS) && RemoteConfigHelper().isLearningActivated()
}
