/*
 * Checks when the plugin's Log class writes. Output is dropped after init(false) unless the system
 * reports Log.TAG loggable, and kept after init(true) whatever the system says. Messages are
 * written under the caller's tag ("Ladder"), not Log.TAG. init is called again after each
 * setLoggable change, so the test treats the loggable state as read at init.
 */
package com.ralnerex.plugins.coludladder.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void dropsUntilInitThenWritesThroughSimpleLogUtil() {
        Log.init(false);
        Log.e("Ladder", "dropped");
        ShadowLog.setLoggable(Log.TAG, android.util.Log.DEBUG);
        Log.init(false);
        Log.w("Ladder", "allowed by the system");
        ShadowLog.setLoggable(Log.TAG, android.util.Log.ERROR);
        Log.init(true);
        Log.i("Ladder", "kept");
        // Of the three calls only the warning and "kept" reach the log, in that order.
        assertEquals(2, ShadowLog.getLogsForTag("Ladder").size());
        assertEquals("kept", ShadowLog.getLogsForTag("Ladder").get(1).msg);
    }
}
