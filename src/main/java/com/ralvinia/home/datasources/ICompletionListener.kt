/*
 * Callback for reporting how many items a first-page load returned.
 */
package com.ralvinia.home.datasources

interface ICompletionListener{
    fun onInitialDataLoadComplete(count: Int)
}
