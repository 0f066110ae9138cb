/*
 * Script sent to the engine is read back from the lines that Cocos2dxJavascriptJavaBridge logs
 * under its TAG, which ShadowLog captures, and every helper here reads or slices those lines. The
 * static store and the BillingManager singleton are shared across tests, so both are reset before
 * each one.
 */
package com.obtafen;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.billingclient.api.BillingClient;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the program as Android does and reads what reaches the game and the libraries' logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    @Before
    public void freshStore() {
        BillingClient.reset();
        // A new singleton keeps listeners and state from an earlier test's activity from carrying
        // over.
        BillingManager.instance = new BillingManager();
    }

    protected static AppActivity start() {
        // setup() runs the activity through create, start, post-create, resume and visible, so
        // onCreate and its manager inits have finished on return.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The scripts that reached the game, in order. */
    protected static List<String> game() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** The scripts that the calls made reach the game. */
    protected static List<String> gameAfter(Runnable calls) {
        // Counts the lines before running the calls and returns only those added while they run;
        // anything logged after run returns is not included.
        int before = game().size();
        calls.run();
        return game().subList(before, game().size());
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static void noNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
