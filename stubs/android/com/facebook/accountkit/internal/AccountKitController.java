package com.facebook.accountkit.internal;

import android.content.Context;

/**
 * Stand-in for the retired Account Kit sign-in SDK, of which the app uses only the application
 * context that the SDK is handed when the app starts. It answers the running application's
 * context.
 */
public final class AccountKitController {

    private AccountKitController() {
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
