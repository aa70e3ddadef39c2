package com.ralvinia.home.viewmodels.parentContent

/**
 * Public top-level const, usable as a compile-time constant from any file.
 */
const val NUMBER_OF_RELATED_ASSETS = 3
