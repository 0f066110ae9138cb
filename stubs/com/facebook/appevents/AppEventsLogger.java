// Stand-in for Facebook app events (not served here), under the obfuscated names the code calls:
// c(context) gives a logger; b(name, params) logs one event, written to the log with its parameters.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static final String TAG = "AppEventsLogger";

    public static AppEventsLogger c(Context context) {
        return new AppEventsLogger();
    }

    public void b(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
