// Stand-in for the Google Mobile Ads SDK (not served here): the status initialize answers with.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
