/*
 * Requires implementers to expose a tag string.
 */
package com.ralvinia.home.common.fragments

interface ITaggedFragment {
    val TAG:String
}
