/*
 * Checks the logging helpers in package s: C.print writes one name=value line per public field of
 * C under tag C, L writes info and error lines under tag and, and Tick.end logs its task name
 * under tag Tick.
 */
package s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import s.java.util.Tick;

@RunWith(RobolectricTestRunner.class)
public class ConfigLogTest {
    private static List<String> said(String tag) {
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            said.add(item.msg);
        }
        return said;
    }

    @Test
    public void printLogsEveryFieldOfC() {
        C.appname = "app";
        C.channel_id = Ch.hw;
        C.gdt_open = null;
        C.print();
        List<String> said = said("C");
        // getFields lists public fields, including inherited ones, and each must give exactly one
        // line.
        assertEquals(C.class.getFields().length, said.size());
        assertTrue(said.contains("appname=app"));
        // Ch.hw is printed as the number 5.
        assertTrue(said.contains("channel_id=5"));
        // A null field prints as "null" rather than being skipped.
        assertTrue(said.contains("gdt_open=null"));
    }

    @Test
    public void logWrappersLogUnderOneTag() {
        L.i("info");
        L.e("error");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("and");
        assertEquals(Log.INFO, items.get(0).type);
        assertEquals("info", items.get(0).msg);
        assertEquals(Log.ERROR, items.get(1).type);
        assertEquals("error", items.get(1).msg);
    }

    @Test
    public void tickEndLogsItsTaskName() {
        // end returns the elapsed time, never negative here, and logs "load - " followed by the
        // time taken.
        assertTrue(new Tick("load").end() >= 0);
        assertTrue(said("Tick").get(0).startsWith("load - 用时 "));
    }
}
