/*
 * Checks what the game sends to the analytics tracker. An uncaught exception becomes one exception
 * hit and still reaches the handler that was installed before the app started. The screen width is
 * sent as an event only when it is not one of Assets' widths. Each test counts the tracker's hits
 * before an action and reads the new hit by that index.
 */
package com.bravilin.gloryhockey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Reads the hits the tracker has recorded, each a map from measurement keys such as "&t" to
     * values.
     */
    private static List<Map<String, String>> hits() {
        return GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).newTracker().hits;
    }

    @Test
    public void anUncaughtExceptionIsSentAsOneHitAndHandedOn() {
        // The default handler is replaced for this test and put back in the finally block, so
        // later tests see the one that was there before.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handed.add(throwable));
        try {
            // Starting the activity installs the app's reporting handler over the collecting one
            // set just above.
            new GameDriver();
            Throwable crash = null;
            try {
                // A null name makes the enum lookup throw NullPointerException; frame 0 of that
                // throwable lies outside Theme and frame 1 is Theme.valueOf, which the checks
                // below rely on.
                Theme.valueOf(null);
            } catch (NullPointerException e) {
                crash = new RuntimeException(e);
            }
            int before = hits().size();
            // The wrapper is passed in, yet the expected description names the cause's class and
            // the Theme frame rather than the top frame.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(before + 1, hits().size());
            StackTraceElement frame = crash.getCause().getStackTrace()[1];
            assertNotEquals(Theme.class.getName(), crash.getCause().getStackTrace()[0].getClassName());
            assertEquals(Theme.class.getName(), frame.getClassName());
            assertEquals("exception", hits().get(before).get("&t"));
            assertEquals(String.format("NullPointerException (@%s:valueOf:%d) {%s}", Theme.class.getName(),
                    frame.getLineNumber(), Thread.currentThread().getName()), hits().get(before).get("&exd"));
            // The very same throwable object reaches the earlier handler exactly once.
            assertEquals(1, handed.size());
            assertSame(crash, handed.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** 352 px (mdpi) is not one of Assets' widths; the aspect is the default screen's. */
    @Test
    @Config(qualifiers = "w352dp-h517dp")
    public void aWidthNotInTheListIsSentAsAnEvent() {
        int before = hits().size();
        GameDriver.atMainMenu();
        assertEquals(before + 1, hits().size());
        assertEquals("New width size", hits().get(before).get("&ec"));
        assertEquals("352", hits().get(before).get("&ev"));
    }

    @Test
    public void aWidthInTheListSendsNoEvent() {
        int before = hits().size();
        GameDriver.atMainMenu();
        assertEquals(before, hits().size());
    }
}
