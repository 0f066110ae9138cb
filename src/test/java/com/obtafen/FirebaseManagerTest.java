/*
 * Checks that FirebaseManager.logFirebase parses its parameters as JSON and logs the event exactly
 * once to both Firebase Analytics and the Facebook app events logger, each with every parameter.
 * Parameters that are not JSON must throw JSONException and leave both logs empty.
 */
package com.obtafen;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FirebaseManagerTest extends GameTest {
    @Test
    public void eventReachesBothAnalyticsWithEachParameter() throws JSONException {
        start();
        // The score is above the int range, so finding score=12345678901 in the log shows the
        // value was kept whole.
        FirebaseManager.logFirebase("level_end", "{\"level\": 3, \"score\": 12345678901, \"mode\": \"hard\"}");
        for (String tag : new String[]{FirebaseAnalytics.TAG, AppEventsLogger.TAG}) {
            List<String> events = logs(tag);
            assertEquals(1, events.size());
            String event = events.get(0);
            assertTrue(event, event.startsWith("level_end "));
            assertTrue(event, event.contains("level=3") && event.contains("score=12345678901")
                    && event.contains("mode=hard"));
        }
    }

    @Test
    public void paramsThatAreNotJsonLogNothing() {
        start();
        assertThrows(JSONException.class, () -> FirebaseManager.logFirebase("level_end", "level=3"));
        assertEquals(0, logs(FirebaseAnalytics.TAG).size() + logs(AppEventsLogger.TAG).size());
    }
}
