// Stand-in for the ABBI (WalkMe) SDK facade: the in-app campaign service is not available here, so these calls do nothing.
package abbi.io.abbisdk;

import android.app.Application;

public final class ABBI {
    private ABBI() {
    }

    public static void start(String appId, String appKey, Application application) {
    }

    public static void setUserId(String userId) {
    }

    public static void setUserAttribute(String key, Object value) {
    }
}
