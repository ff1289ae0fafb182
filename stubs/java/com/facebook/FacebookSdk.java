// Stand-in for the social SDK's start call: nothing to start here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    /**
     * Empty here, unlike the real SDK, which sets itself up.
     */
    public static void sdkInitialize(Context context) {
    }
}
