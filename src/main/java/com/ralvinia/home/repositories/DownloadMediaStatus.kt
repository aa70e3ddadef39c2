/*
 * PENDING items wait for download; a retry turns FAILED back into PENDING.
 */
package com.ralvinia.home.repositories

enum class DownloadMediaStatus { SUCCESS, PENDING, FAILED }
