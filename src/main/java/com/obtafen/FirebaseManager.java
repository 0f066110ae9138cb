/*
 * Sends analytics events to both Firebase Analytics and the Facebook app events logger, held in
 * static fields that init sets. logFirebase parses a JSON object of parameters into a Bundle and
 * logs the same event name and bundle to both, so init must run before any logFirebase call.
 */
package com.obtafen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseManager {
    public static FirebaseManager instance = new FirebaseManager();
    Activity context = null;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static com.facebook.appevents.AppEventsLogger logger;


    public static FirebaseManager getInstance() {
        return instance;
    }

    public static void logFirebase(String eventName, String eventParamsJson) throws JSONException {
        JSONObject eventParams = new JSONObject(eventParamsJson);
        Bundle bundle = new Bundle();
        // Integers and longs keep their numeric type; every other value goes through getString.
        // For example, {"lvl":3,"score":1.5,"win":true} gives int 3, string "1.5" and string
        // "true". Malformed JSON throws JSONException to the caller.
        Iterator<String> iter = eventParams.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object o1 = eventParams.get(key);
            if (o1 instanceof Integer) {
                bundle.putInt(key, eventParams.getInt(key));
            } else if (o1 instanceof Long)
                bundle.putLong(key, eventParams.getLong(key));
            else {
                bundle.putString(key, eventParams.getString(key));
            }
        }
        mFirebaseAnalytics.logEvent(eventName, bundle);
        logger.logEvent(eventName, bundle);
    }

    @SuppressLint("MissingPermission")
    public void init(Activity activity, Context context) {
        this.context = activity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        logger = com.facebook.appevents.AppEventsLogger.newLogger(context);
    }
}
