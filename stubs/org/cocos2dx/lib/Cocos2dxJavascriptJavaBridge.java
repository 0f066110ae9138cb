// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge (not served here). There is no
// JavaScript engine here, so each script the game would run is written to the log under one tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
