/*
 * Robolectric tests for Logger under a LogConf built by init, reading output back through
 * ShadowLog. They cover how each level maps to a log priority, which tag is used, the line format,
 * the enabled switch, and how DefaultFormatter drops blank parts.
 */
package app.extends_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.privitra.modules.common.conf.LogConf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static void init(boolean master) {
        // showThread is false, yet the expected prefix still carries the thread name.
        Logger.init(new LogConf.LogBuilder().showThread(false).showCaller(true).enabled(master)
                .showStack(true).showTimestamp(true).logType(LogConf.LogType.INFO).tag("T").build());
    }

    @Test
    public void eachLevelGoesToItsLogUnderTheGivenTagElseTheConfiguredOneInItsFormat() {
        init(true);
        Logger.warning("w");
        Logger.errorWithTag("Net", "e");
        // A whitespace-only tag falls back to the configured tag "T".
        Logger.debugWithTag(" ", "d");
        Logger.exception(new IllegalStateException("boom"));
        // A null throwable still logs, with the fixed text checked in endings.
        Logger.exceptionWithTag("Net", null);

        List<ShadowLog.LogItem> logs = new ArrayList<>(ShadowLog.getLogsForTag("T"));
        logs.addAll(ShadowLog.getLogsForTag("Net"));
        // T's entries come first in call order (warning, blank-tag debug, exception), then Net's
        // (error, null exception). That order sets both the types and the endings arrays.
        int[] types = {Log.WARN, Log.DEBUG, Log.ERROR, Log.ERROR, Log.ERROR};
        String[] endings = {"w", "d", "error type: java.lang.IllegalStateException, error message: boom",
                "e", " error message: there is a exception."};
        assertEquals(types.length, logs.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], logs.get(i).type);
            // The bracket shows the configured logType INFO, not the level of the call.
            assertTrue(logs.get(i).msg.startsWith(" ---> [ INFO , Thread: " + Thread.currentThread().getName() + ", "));
            assertTrue(logs.get(i).msg.endsWith(") ] \n ---> " + endings[i]));
        }
    }

    @Test
    public void enabledSwitchesAllOutputWhateverShowThreadSays() {
        // With enabled false nothing is written. Calling init again with true turns output back
        // on, giving exactly one entry.
        init(false);
        Logger.error("x");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
        init(true);
        Logger.error("x");
        assertEquals(1, ShadowLog.getLogsForTag("T").size());
    }

    @Test
    public void defaultFormatterLeavesBlankPartsOut() {
        LogConf.Formatter formatter = new LogConf.DefaultFormatter();
        assertEquals(" ---> [ DEBUG , Thread: main, run(Foo.java:42) ] \n ---> hi",
                formatter.format("DEBUG", "main", "run", "Foo", "42", "hi"));
        // An empty thread, the method "null" and an empty file drop the thread and caller parts,
        // even though the line "42" is given. A null message prints as empty.
        assertEquals(" ---> [ DEBUG ] \n ---> ", formatter.format("DEBUG", "", "null", "", "42", null));
    }
}
