package com.ralvinia.home.common.firebase.events

class AnalyticEventResult(private val type: String, private val result: String) {
    override fun toString(): String = "${type}_result_$result"
}
