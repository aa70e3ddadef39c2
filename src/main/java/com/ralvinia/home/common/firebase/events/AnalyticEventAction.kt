/*
 * Builds action labels: type "login" gives "login_action", and with stage "begin" gives
 * "login_action_begin".
 */
package com.ralvinia.home.common.firebase.events

class AnalyticEventAction(private val type: String, private val stage: String? = null) {
    override fun toString(): String {
        return stage?.let {"${type}_action_$it"} ?: kotlin.run {"${type}_action"}
    }
}
