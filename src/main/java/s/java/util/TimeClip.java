/*
 * Counts whole seconds since start, which the constructor calls. isMore and isLess compare the
 * elapsed count strictly, and every query stores the current second in now.
 */
package s.java.util;

// 计时器， 起始点， 间隙， 经过时间
public class TimeClip {

    private long from;
    private long now;

    public TimeClip() {
        start();
    }

    public void start() {
        from = System.currentTimeMillis() / 1000;
    }

    public boolean isMore(int sec) {
        now = System.currentTimeMillis() / 1000;
        return now - from > sec;
    }

    public boolean isLess(int sec) {
        now = System.currentTimeMillis() / 1000;
        return now - from < sec;
    }

    public long use() {
        now = System.currentTimeMillis() / 1000;
        return now - from;
    }

}
