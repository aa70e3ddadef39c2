/*
 * Builds fixed web URLs, putting the numeric id into the story and table paths.
 */
package com.ralvinia.home.common.network

fun getStoryUrl(id : Int) = "https://web.example/stories/$id/webview"

fun getLearningTableUrl(id: Int) = "https://web.example/tables/$id/webview"

fun getLinkAccountsUrl() = "https://auth.example/link-accounts"
