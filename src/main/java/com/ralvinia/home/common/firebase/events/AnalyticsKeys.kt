/*
 * Holds the fixed strings used as analytics event names, as parts of names, and as parameter keys
 * and values. Some are complete names, such as the attendance sign-in and sign-out events passed
 * to AnalyticsEventLogger.logEvent. Short words, such as area names, view types and stages, can be
 * joined with underscores by AnalyticEventCategory, AnalyticEventAction and the logger's typed
 * methods. A few constants are built from others with string templates, so renaming a base
 * constant also renames every event built from it. All are compile-time constants, so their values
 * are copied into the code that reads them.
 */
package com.ralvinia.home.common.firebase.events

object AnalyticsKeys {
    // area
    const val RALVINIA = "ralvinia"
    /**
     * These are complete names rather than parts, and the three failure variants share the prefix
     * "login_fail_".
     */
    const val LOGIN_PAGE_VIEW = "login_rootview"
    const val LOGIN_SUCCESS = "login_success"
    const val LOGIN_INCORRECT_CREDENTIALS = "login_fail_incorrectcreds"
    const val LOGIN_INCORRECT_USER_TYPE = "login_fail_incorrecttype"
    const val LOGIN_MERGED_ACCOUNT = "login_fail_mergedaccount"
    /**
     * View-type suffix for logPageView: a category ("learning") with ROOT_VIEW logs
     * "learning_rootview", and with CHILD_VIEW logs "learning_childview".
     */
    const val ROOT_VIEW = "rootview"
    const val CHILD_VIEW = "childview"
    const val ACCOUNT_CENTRE_REVIEW = "account_reviewcentre_modalview"
    const val SIGNINOUT_CENTRE_REVIEW = "signinout_reviewcta_modalview"
    const val CENTRE_REVIEW_SUBMIT = "reviewcentre_submit"
    const val LEARNING = "learning"
    const val LEARNING_DOWNLOAD_MEDIA = "learning_download_media"
    const val LEARNING_GALLERY_CHILD_VIEW = "learning_learninggallery_childview"
    const val LEARNING_GALLERY_BULK_DOWNLOAD = "learning_learninggallery_bulkdownload"
    const val LEARNING_GALLERY_LIKE = "learning_learninggallery_like"
    /**
     * At 39 characters this name is one short of the 40-character limit Firebase Analytics sets
     * for event names, so it cannot be lengthened.
     */
    const val LEARNING_GALLERY_IMAGE_DOWNLOAD = "learning_learninggallery_image_download"
    const val LEARNING_GALLERY_IMAGE_SHARE = "learning_learninggallery_image_share"
    const val MESSAGES = "messages"
    /**
     * Prefix of the four EVENT_ATTENDANCE_ names at the end of this object, so changing it renames
     * every attendance event.
     */
    const val SIGNINOUT = "signinout"
    const val MOMENT = "moment"
    const val FINANCE = "finance"

    const val LANDSCAPE_VIEW = "landscape_view"

    // actions
    const val ACTION = "action"
    const val RESULT = "result"
    const val STATEMENT = "statement"
    /**
     * Fits the stage of AnalyticEventAction: type "signinout" with stage BEGIN prints
     * "signinout_action_begin", and with a category ("ralvinia") logAction sends
     * "ralvinia_signinout_action_begin".
     */
    const val BEGIN = "begin"
    const val SUCCESS = "success"
    const val FAILURE = "failure"
    const val START = "start"
    const val END = "end"
    const val LOGOUT = "logout"

    // Finance - Credit/Debit Card with Primary Carer & Direct Debit (Success)
    const val FINANCE_PRIMARY_CARER_AND_DEBIT_SUCCESS_CENTRE =
        "account_finance_pc_isds"

    // Finance - Credit/Debit Card with Primary Carer Not Attached to Direct Debit (Success)
    const val FINANCE_NOT_DEBIT_SUCCESS_CENTRE = "account_finance_pc_notds"

    const val FINANCE_PAY_NOW = "account_finance_paynow"
    const val FINANCE_PAY_NOW_SUCCESS = "account_finance_pay_success"
    const val FINANCE_PAY_NOW_FAIL = "account_finance_pay_fail"

    // Account
    const val ACCOUNT_SUMMARY_VIEW = "account_accountsummary_childview"
    const val ACCOUNT_SUMMARY_PAY_NOW = "account_accountsummary_paynow"

    // Account - Direct Debit
    const val DIRECT_DEBIT_SETUP = "account_finance_directdebit_setup"
    const val DIRECT_DEBIT_EDIT = "account_finance_directdebit_edit"

    // Account - Pay now
    const val ACCOUNT_PAY_NOW_SUBMIT = "account_paynow_submit"
    const val ACCOUNT_PAY_NOW_DS_EXIT = "account_paynow_ds_exit"

    // Signin/Signout
    const val SIGNINOUT_MSG_ERROR = "signinout_msg_error"

    // Parent Content
    const val PARENT_CONTENT_TIMELINE = "parent_content_timeline"
    const val PARENT_CONTENT_OPEN = "learning_content" // OPEN from timeline/LL
    const val PARENT_CONTENT_CONTENT = "learning_content_asset"
    const val PARENT_CONTENT_LEARNING_TIMELINE = "learning_timeline"
    const val PARENT_CONTENT_SHOW_MORE = "learning_showmore"
    const val PARENT_CONTENT_VIEW_ALL = "learning_viewall"

    // Learning Journey
    const val LIVE_LEARNING = "livelearning"

    // Hub Guests
    const val HUB_GUESTS = "hubguests"
    const val ENTER_EAV = "eav_screen_enter"
    const val EXIT_EAV = "eav_screen_exit"

    // Medical Records
    const val MEDICAL_RECORDS = "medicalrecords"

    // Comms
    const val COMMS = "comms"
    const val EDU_COMMS = "messenger"
    const val VIEW_MESSAGE = "viewmessage"

    // Health
    const val HEALTH = "health"
    const val HEALTH_ADD_TOILETING_NOTE = "health_add_toileting_note"
    const val HEALTH_ADD_TOILETING_EVENT = "health_add_toileting_event"
    const val HEALTH_EDIT_TOILETING_EVENT = "health_edit_toileting_event"
    const val HEALTH_DELETE_TOILETING_EVENT = "health_delete_toileting_event"
    const val HEALTH_ADD_SLEEP_NOTE = "health_add_sleep_note"
    const val HEALTH_ADD_SLEEP_EVENT = "health_add_sleep_event"
    const val HEALTH_DELETE_SLEEP_EVENT = "health_delete_sleep_event"
    const val HEALTH_ADD_MEDICAL_EVENT = "health_add_medical_event"
    const val HEALTH_EDIT_MEDICAL_EVENT = "health_edit_medical_event"
    const val HEALTH_DELETE_MEDICAL_EVENT = "health_delete_medical_event"

    // Messages
    const val NOTIFICATIONS = "notifications"
    const val BOOKINGS = "bookings"
    const val BOOKING = "booking"

    // Care - Learning Journey Links
    const val CARE_LEARNING_VIEW_ALL = "button_click_care_learning_view_all"
    const val CARE_HEALTH_VIEW_ALL = "button_click_care_health_view_all"

    // Notifications Landing Page
    const val TAB_INBOX_NOTIFICATIONS = "tab_click_inbox_notifications"
    const val TAB_INBOX_ADMIN_POSTS = "tab_click_inbox_admin_posts"
    const val TAB_INBOX_MESSAGES = "tab_click_inbox_messages"

    // Areas of interest
    const val ACCOUNT = "account"
    const val OBSERVATION = "observation"
    const val PROFILE = "profile"
    const val SETTINGS = "settings"
    const val HELP = "help"
    const val FEEDBACK = "feedback"
    const val TOILETING = "toileting"
    const val SLEEP = "sleep"
    const val WATCH = "watch"
    const val NUTRITION = "nutrition"
    const val SUN_PROTECTION = "sunprotection"
    const val ABSENCE = "absence"
    const val COMBINED = "combined"
    /**
     * Second part of DOCUMENT_ADD_COMMENT_EVENT, "learning_documentation_add_comment", so changing
     * it renames that event too.
     */
    const val DOCUMENT = "documentation"

    // Moments and Learning Gallery
    const val DOCUMENT_ADD_COMMENT_EVENT = "${LEARNING}_${DOCUMENT}_add_comment"

    // Add stage
    const val ADD = "add"

    // Comment stage
    const val COMMENT = "comment"

    // Reject Reason stage
    const val TYPE = "type"

    // Rating Events
    const val RATING_POPUP_NOT_YET = "rating_popup_not_yet"
    const val RATING_POPUP_LOVE_IT = "rating_popup_love_it"
    const val RATING_POPUP_SHOW = "rating_popup_show"

    // Parameters
    const val PARAM_CATEGORY = "category"
    const val PARAM_FROM = "from"
    /**
     * Key of the single entry in the Bundle that Analytics.createBmsLogParameters builds for the
     * attendance events.
     */
    const val PARAM_BMS_KEY = "bms"
    /**
     * Chosen by createBmsLogParameters from the HodorStrategy: Parent gives office,
     * DiscoverGuardian gives discover, QKGuardian gives qk, and any other strategy gives other.
     */
    const val PARAM_BMS_VAL_OFFICE = "office"
    const val PARAM_BMS_VAL_DISCOVER = "discover"
    const val PARAM_BMS_VAL_QK = "qk"
    const val PARAM_BMS_VAL_OTHER = "other"

    // Signin/Signout
    const val EVENT_ATTENDANCE_SIGN_IN = "${SIGNINOUT}_sign_in"
    /**
     * Resolves to "signinout_sign_out". The error variants insert "_msg_error" after the verb,
     * which keeps sign-in and sign-out failures apart, unlike SIGNINOUT_MSG_ERROR, which names no
     * direction.
     */
    const val EVENT_ATTENDANCE_SIGN_OUT = "${SIGNINOUT}_sign_out"
    const val EVENT_ATTENDANCE_SIGN_IN_ERROR = "${SIGNINOUT}_sign_in_msg_error"
    const val EVENT_ATTENDANCE_SIGN_OUT_ERROR = "${SIGNINOUT}_sign_out_msg_error"
}
