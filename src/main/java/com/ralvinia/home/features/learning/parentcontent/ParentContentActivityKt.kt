/*
 * Intent extra keys that ParentContentActivity reads to choose and configure its first fragment.
 */
package com.ralvinia.home.features.learning.parentcontent

const val SELECTED_ASSET_ID_TAG = "SELECTED_LEARNING_CONTENT_ID"
const val SELECTED_CATEGORY_ID_TAG = "SELECTED_LEARNING_CONTENT_CATEGORY_ID"
const val SELECTED_CHILD_FKEY_TAG = "SELECTED_CHILD_FKEY"
const val OPEN_SELECTED_ASSET_TAG = "OPEN_SELECTED_ASSET"
