/*
 * Checks that fireEvent writes a number bare and escapes quotes and backslashes inside a string
 * argument, and that callJS2 passes a script through unchanged, with both reaching the engine in
 * call order.
 */
package com.obtafen;

import com.obtafen.utility.NativeUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class NativeUtilsTest extends GameTest {
    @Test
    public void eventsAndScriptsReachTheEngine() {
        start();
        assertEquals(Arrays.asList("cc.game.emit(\"onAdError\", 3, \"say \\\"hi\\\" \\\\ bye\")",
                "Global.IAPCtl.setFormatPrice(\"$2.99\")"), gameAfter(() -> {
                    NativeUtils.getInstance().fireEvent("onAdError", 3, "say \"hi\" \\ bye");
                    NativeUtils.getInstance().callJS2("Global.IAPCtl.setFormatPrice(\"$2.99\")");
                }));
    }
}
