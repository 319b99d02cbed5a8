package app.extends_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.privitra.modules.common.conf.LogConf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static void init(boolean master) {
        Logger.init(new LogConf.LogBuilder().showThread(master).showCaller(true).enabled(true)
                .showStack(true).showTimestamp(true).logType(LogConf.LogType.INFO).tag("T").build());
    }

    @Test
    public void eachLevelGoesToItsLogUnderTheConfiguredTagAndFormat() {
        init(true);
        Logger.warning("w");
        Logger.errorWithTag("other", "e");
        Logger.debug("d");
        Logger.exception(new IllegalStateException("boom"));
        Logger.exception(null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        int[] types = {Log.WARN, Log.ERROR, Log.DEBUG, Log.ERROR, Log.ERROR};
        String[] endings = {"w", "e", "d", "error type: java.lang.IllegalStateException, error message: boom",
                " error message: there is a exception."};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], logs.get(i).type);
            assertTrue(logs.get(i).msg.startsWith(" ---> [ INFO , Thread: " + Thread.currentThread().getName() + ", "));
            assertTrue(logs.get(i).msg.endsWith(") ] \n ---> " + endings[i]));
        }
    }

    @Test
    public void masterSwitchOffLogsNothing() {
        init(false);
        Logger.error("x");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
    }

    @Test
    public void defaultFormatterLeavesBlankPartsOut() {
        LogConf.Formatter formatter = new LogConf.DefaultFormatter();
        assertEquals(" ---> [ DEBUG , Thread: main, run(Foo.java:42) ] \n ---> hi",
                formatter.format("DEBUG", "main", "run", "Foo", "42", "hi"));
        assertEquals(" ---> [ DEBUG ] \n ---> ", formatter.format("DEBUG", "", "null", "", "42", null));
    }
}
