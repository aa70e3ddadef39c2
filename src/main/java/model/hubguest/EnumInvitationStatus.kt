/*
 * Invitation states decoded from integer codes.
 */
package model.hubguest

enum class EnumInvitationStatus {
    INVITED,
    ACCEPTED;

    companion object {
        /**
         * Any code other than 1, such as 5 or -1, yields INVITED.
         */
        fun forCode(code: Int): EnumInvitationStatus {
            return when (code) {
                0 -> INVITED
                1 -> ACCEPTED
                else -> INVITED
            }
        }
    }
}
