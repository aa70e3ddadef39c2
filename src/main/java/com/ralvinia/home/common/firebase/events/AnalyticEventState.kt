package com.ralvinia.home.common.firebase.events

class AnalyticEventState(private val type: String, private val state: String) {
    override fun toString(): String = "${type}_state_$state"
}
