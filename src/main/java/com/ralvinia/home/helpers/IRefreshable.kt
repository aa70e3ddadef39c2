/*
 * Declares a two-step contract: start a refresh, then signal that it finished.
 */
package com.ralvinia.home.helpers

interface IRefreshable {

    fun startRefresh()

    fun refreshCompleted()
}
