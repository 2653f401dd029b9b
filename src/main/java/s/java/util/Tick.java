/*
 * Measures wall-clock milliseconds since construction or the last start call and writes them to
 * the Android log under tag "Tick". mid logs the running time without resetting it, while end logs
 * the time and returns it.
 */
package s.java.util;

import android.util.Log;

public class Tick {

    static void log(String msg) {
        Log.i("Tick", msg);
    }

    private long start;
    private String taskName;

    public Tick(String taskName) {
        this.taskName = taskName;
        start = System.currentTimeMillis();
    }

    public long end() {
        long tick = System.currentTimeMillis() - start;
        log(taskName + " - 用时 " + tick + " 毫秒");
        return tick;
    }

    public void mid(String name) {
        Tick.log(name + " - 用时 " + (System.currentTimeMillis() - start) + " 毫秒");
    }

    public void start() {
        start = System.currentTimeMillis();
    }

}
