/*
 * Three selectable network environments; no values or behaviour are attached here.
 */
package com.velralin.networking

enum class NetworkEnvironment {
    Staging,
    StagingBravo,
    Production
}
