/*
 * Holds a header-name constant, which Java callers reach through the NetworkConfigKt class name.
 */
@file:JvmName("NetworkConfigKt")

package networking.config

const val X_SHARED_SECRET_KEY = "x-api-key"
