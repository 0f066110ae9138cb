/*
 * Sends JavaScript to the Cocos2d-x engine on its GL thread through AppActivity.instance, which
 * must already be set. fireEvent builds a cc.game.emit call in which the event and each String
 * argument are JSON-quoted and other values go through String.valueOf, so fireEvent("onAdError",
 * 3) gives cc.game.emit("onAdError", 3).
 */
package com.obtafen.utility;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class NativeUtils {
    public static NativeUtils instance = new NativeUtils();

    public static NativeUtils getInstance() {
        return instance;
    }

    public void callJS2(String js) {
        AppActivity.instance.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
    }

    public void fireEvent(String event, Object... args) {
        StringBuilder js = new StringBuilder("cc.game.emit(").append(JSONObject.quote(event));
        for (Object arg : args) {
            js.append(", ").append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        callJS2(js.append(")").toString());
    }
}
