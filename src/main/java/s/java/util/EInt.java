/*
 * Keeps an int stored as BASE + val * RATE in a long and decodes it on each read. set and add call
 * the empty onChange hook, which subclasses can override, while init writes the value without
 * calling it.
 */
package s.java.util;

public class EInt {

    private static final int BASE = 13;
    private static final int RATE = 5;

    private long value = EInt.BASE;

    public EInt() {
    }

    public EInt(int val) {
        set(val);
    }

    public void init(int val) {
        // set(3) stores 13 + 3 * 5 = 28, and get returns (28 - 13) / 5 = 3; a new EInt with no
        // argument holds BASE, which decodes to 0.
        value = EInt.BASE + (long) val * EInt.RATE;
    }

    public void set(int val) {
        value = EInt.BASE + (long) val * EInt.RATE;
        onChange();
    }

    public int get() {
        return (int) ((value - EInt.BASE) / EInt.RATE);
    }

    public void add(int val) {
        value = value + (long) val * EInt.RATE;
        onChange();
    }

    public void onChange() {
    }

    public void minus(int val) {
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

    public boolean isEnough(int val) {
        return get() >= val;
    }

    /**
     * Decodes once, then set stores the reduced count, so onChange runs only when the subtraction
     * succeeds.
     */
    public boolean tryMinus(int val) {
        int lastNum = get();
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
