/*
 * Uses the same encoding as EInt for a long, with BASE 15 and RATE 4. set and add then call the
 * empty change hook, which subclasses can override.
 */
package s.java.util;

public class ELong {

    private static final int BASE = 15;
    private static final int RATE = 4;

    private long value = ELong.BASE;

    public ELong() {
    }

    public ELong(long val) {
        set(val);
    }

    public void set(long val) {
        // set(2) stores 15 + 2 * 4 = 23, and get returns (23 - 15) / 4 = 2.
        value = ELong.BASE + val * ELong.RATE;
        change();
    }

    public long get() {
        return (value - ELong.BASE) / ELong.RATE;
    }

    public void add(long val) {
        value = value + val * ELong.RATE;
        change();
    }

    public void change() {
    }

    public void minus(long val) {
        add(-val);
    }

    public void to0() {
        set(0);
    }

    public void to1() {
        set(1);
    }

    public boolean has() {
        return get() > 0;
    }

    public boolean isEnough(long val) {
        return get() >= val;
    }

    public boolean tryMinus(long val) {
        // Returns false without writing when the current value is below val; on success, set calls
        // change once.
        long lastNum = get();
        if (lastNum >= val) {
            set(lastNum - val);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return get() + "";
    }

}
