package com.ralvinia.home.features.learning.observation

/**
 * Bundle key whose value matches its own name. Internal, so only this module can use it.
 */
internal const val BUNDLE_TAG_SCROLL_TO_BOTTOM = "BUNDLE_TAG_SCROLL_TO_BOTTOM"
