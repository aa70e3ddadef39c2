/*
 * Associates each entry with an endpoint path string, and toString returns that path so an entry
 * can be used wherever its path is needed.
 */
package com.velralin.sharedmodule.authentication

import com.velralin.SputnikConfiguration
import com.velralin.networking.URI

import networking.config.PushNotificationAPIConfiguration

enum class UnsecuredEndpoint(val endpoint: String) {
    Auth(URI.Login.path),
    Refresh(URI.Refresh.path),
    StartgateContexts(URI.StargateContexts.path),
    StargateContext(URI.StargateContext.path),
    StargateResetPassword(URI.StargateResetPassword.path),
    /**
     * The path is computed once, when the enum entries are created, so later changes to the
     * network environment do not change it.
     */
    DeviceToken(
        PushNotificationAPIConfiguration(SputnikConfiguration.networkEnvironment).deviceTokenEndpoint()
    );

    override fun toString(): String {
        return endpoint
    }
}
