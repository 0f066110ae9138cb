// Stand-in for the User Messaging Platform consent library (not served here), under the obfuscated
// names the code calls: the consent information. b() requests the consent status, which fails
// without an active network and else answers the consent form; a(activity, form) shows the form,
// which has no screen here and is written to the log, and answers once it is dismissed.
package n4;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class c_2 {
    public static final String TAG = "UserMessagingPlatform";
    private final Context context;

    c_2(Context context) {
        this.context = context;
    }

    public Task<b_2> b() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new Task<>(null, new a_2("Error making request: no network connection."));
        }
        return new Task<>(new b_2(), null);
    }

    public Task<Void> a(Activity activity, b_2 form) {
        Log.i(TAG, "consent form shown and dismissed");
        return new Task<>(null, null);
    }
}
