package com.ralvinia.home.features.account.finance.statement

/**
 * Milliseconds: 1000 equals one second.
 */
const val ONE_SECOND: Long = 1000
/**
 * Request code sent with the storage permission request and matched against the result, so it must
 * differ from other request codes on the same screen.
 */
const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 5553
