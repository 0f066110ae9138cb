// Stand-in for Play's in-app review library (not served here): requestReviewFlow() fails without an
// active network and else answers the review info; launchReviewFlow has no Play Store here, so the
// flow is written to the log, and answers once it is done.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    public static final String TAG = "ReviewManager";
    /** The library's ReviewErrorCode.INTERNAL_ERROR. */
    private static final int INTERNAL_ERROR = -100;
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new Task<>(null, new ReviewException(INTERNAL_ERROR));
        }
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i(TAG, "review flow launched and done");
        return new Task<>(null, null);
    }
}
