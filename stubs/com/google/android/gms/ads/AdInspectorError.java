// Stand-in for the Google Mobile Ads SDK (not served here): the error the ad inspector closes with.
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}
