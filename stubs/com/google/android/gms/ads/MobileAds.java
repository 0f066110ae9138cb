// Stand-in for the Google Mobile Ads SDK (not served here): it keeps the request configuration,
// initializes at once, and its ad inspector, which has no screen here, closes with no error.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final String TAG = "MobileAds";
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialized, test devices " + requestConfiguration.getTestDeviceIds());
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        Log.i(TAG, "ad inspector opened and closed");
        listener.onAdInspectorClosed(null);
    }
}
