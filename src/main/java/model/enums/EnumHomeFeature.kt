/*
 * Lists home features, each with a snake-case featureName. There is no toString override, so
 * toString gives the constant's name, such as EDU_COMMS, and callers must read featureName for the
 * text value.
 */
package model.enums

enum class EnumHomeFeature(val featureName: String) {
    ATTENDANCE("attendance"),
    BOOKINGS("bookings"),
    BOOKING_ON_DEMAND("booking_on_demand"),
    BOOKING_REQUEST_ABSENT("booking_request_absent"),
    BOOKING_REQUEST_EXTRA_DAY("booking_request_extra_day"),
    BOOKING_REQUEST_HOLIDAY("booking_request_holiday"),
    BOOKING_REQUEST_LATE_DROPOFF("booking_request_late_dropoff"),
    BOOKING_REQUEST_LATE_PICKUP("booking_request_late_pickup"),
    BOOKING_ADVICE("booking_advice"),
    COMMS("comms"),
    ADMIN_POSTS("admin_posts"),
    FINANCE("finance"),
    GUESTS("guests"),
    HEALTH("health"),
    LEARNING_CONTENT("learning_content"),
    LEARNING_EVENTS("learning_events"),
    NOTIFICATIONS("notifications"),
    RED_NOSE_INTERFACE("red_nose_interface"),
    RED_NOSE_CONTENT("red_nose_content"),
    /**
     * The text is spelled center_reviews, while the constant uses CENTRE.
     */
    CENTRE_REVIEWS("center_reviews"),
    CONTACTS_READ("contacts_read"),
    CONTACTS_WRITE("contacts_write"),
    ATTENDANCE_VERIFICATION("attendance_verification"),
    /**
     * Its featureName is messages, unlike the constant's name.
     */
    EDU_COMMS("messages");
}
