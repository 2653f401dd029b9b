/*
 * Plain JUnit tests, without Robolectric, that pin the exact results of the s.java.util helpers.
 * They cover the counters EInt and ELong, which keep their value encoded in a private field, and
 * NumUtil's ranges, random picks and number formats. They also cover StrUtil's splitting and
 * merging, and the PollTool, RangeSelect and TimeClip classes.
 */
package s.java.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class UtilTest {
    /**
     * Counts calls to the onChange hook, so the test can tell which operations notify.
     */
    static class CountingEInt extends EInt {
        int changes;

        @Override
        public void onChange() {
            ++changes;
        }
    }

    /**
     * ELong's hook is change rather than onChange.
     */
    static class CountingELong extends ELong {
        int changes;

        @Override
        public void change() {
            ++changes;
        }
    }

    @Test
    public void eIntKeepsItsValueEncoded() throws Exception {
        CountingEInt n = new CountingEInt();
        assertEquals(0, n.get());
        assertFalse(n.has());
        n.set(7);
        n.add(3);
        n.minus(2);
        assertEquals(8, n.get());
        // set, add and minus each notify once.
        assertEquals(3, n.changes);
        Field stored = EInt.class.getDeclaredField("value");
        stored.setAccessible(true);
        // The private field holds something other than the plain number, read here through
        // reflection.
        assertNotEquals(8L, stored.getLong(n));

        assertTrue(n.isEnough(8));
        assertFalse(n.isEnough(9));
        assertFalse(n.tryMinus(9));
        // A failed tryMinus leaves both the value and the change count untouched.
        assertEquals(8, n.get());
        assertEquals(3, n.changes);
        assertTrue(n.tryMinus(8));
        assertEquals(0, n.get());
        n.to1();
        assertTrue(n.has());
        n.to0();
        assertEquals("0", n.toString());
        n.init(5);
        assertEquals(5, n.get());
        // The four calls after the failed tryMinus raise the count by only 3, from 3 to 6.
        assertEquals(6, n.changes);
    }

    @Test
    public void eLongKeepsItsValueEncoded() throws Exception {
        CountingELong n = new CountingELong();
        // This value is above the int range, so it checks that the arithmetic works on 64 bits.
        n.set(10_000_000_000L);
        n.add(5);
        n.minus(3);
        assertEquals(10_000_000_002L, n.get());
        assertEquals(3, n.changes);
        Field stored = ELong.class.getDeclaredField("value");
        stored.setAccessible(true);
        assertNotEquals(10_000_000_002L, stored.getLong(n));

        assertFalse(n.tryMinus(10_000_000_003L));
        assertEquals(3, n.changes);
        assertTrue(n.tryMinus(10_000_000_002L));
        assertFalse(n.has());
        // Zero is enough for zero.
        assertTrue(n.isEnough(0));
        n.to1();
        assertTrue(n.has());
        n.to0();
        assertEquals("0", n.toString());
    }

    @Test
    public void numUtilRangesAndRandoms() {
        // range includes both ends, so 0 to 3 gives four values, and a start above the end gives
        // an empty array.
        assertArrayEquals(new int[]{0, 1, 2, 3}, NumUtil.range(0, 3));
        assertEquals(0, NumUtil.range(2, 1).length);
        // Three distinct picks from 0 up to 3 must be 0, 1 and 2, whatever the seed, since the
        // upper bound is excluded.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)),
                new HashSet<>(NumUtil.randomDiff(0, 3, 3, new Random(1))));
        List<Integer> picked = NumUtil.randomDiff(5, 20, 4, new Random(2));
        assertEquals(4, new HashSet<>(picked).size());
        for (int r : picked) {
            assertTrue(r >= 5 && r < 20);
        }
        String uid = NumUtil.makeUID();
        // The UID is six digits and at least 110000.
        assertTrue(uid.matches("\\d{6}") && Integer.parseInt(uid) >= 110000);
    }

    @Test
    public void numUtilFormats() {
        assertEquals("999", NumUtil.fmtKilo(999));
        assertEquals("123,456", NumUtil.fmtKilo(123456));
        assertEquals("134,123,156", NumUtil.fmtKilo(134123156));
        // Only the last three groups of three digits are split off, so 1341231561221122 becomes
        // 1341231 | 561 | 221 | 122.
        assertEquals("1341231,561,221,122", NumUtil.fmtKilo(1341231561221122L));
        assertEquals("9999", NumUtil.fmtWan(9999));
        // fmtWan groups by four digits: 134132 becomes 13 and 4132.
        assertEquals("13,4132", NumUtil.fmtWan(134132));
        assertEquals("13,1231,5612", NumUtil.fmtWan(1312315612));
        assertEquals("9999", NumUtil.fmtUnit1(9999));
        // 12341555 is 1234.1555 units of 万, cut to one decimal as 1234.1; for 12340555 the decimal
        // would be 0, so it is dropped.
        assertEquals("1234.1万", NumUtil.fmtUnit1(12341555));
        assertEquals("1234万", NumUtil.fmtUnit1(12340555));
        // 12341550005 is 123.4155 units of 亿, cut to 123.4.
        assertEquals("123.4亿", NumUtil.fmtUnit1(12341550005L));
        assertEquals("123亿", NumUtil.fmtUnit1(12300000000L));
        assertEquals("05", NumUtil.fmt2(5));
        assertEquals("12", NumUtil.fmt2(12));
        // trim2 truncates rather than rounds: 0.567 gives 0.56.
        assertEquals(0.56f, NumUtil.trim2(0.567f), 0f);
        // A whole number prints without a decimal point.
        assertEquals("2", NumUtil.fmtFloat(2f));
        assertEquals("2.5", NumUtil.fmtFloat(2.5f));
        // fmtMoney also truncates, 1.0888 giving 1.08, and pads to two places, 1.1 giving 1.10.
        assertEquals("1.08", NumUtil.fmtMoney(1.0888f));
        assertEquals("1.23", NumUtil.fmtMoney(1.23f));
        assertEquals("1.10", NumUtil.fmtMoney(1.1f));
        // The minutes do not wrap into hours: 3725 seconds is 62 minutes and 5 seconds.
        assertEquals("62:05", NumUtil.fmtTime(3725));
        assertEquals("01:10", NumUtil.fmtTime(70));
    }

    @Test
    public void strUtilSplitsAndMerges() {
        // A leading separator gives an empty first piece, a trailing one adds no piece, and an
        // empty input gives one empty piece.
        assertArrayEquals(new String[]{"", "a", "b"}, StrUtil.splitByChar("#a#b#", "#"));
        assertArrayEquals(new String[]{"a", ""}, StrUtil.splitByChar("a##", "#"));
        assertArrayEquals(new String[]{""}, StrUtil.splitByChar("", "#"));
        // splitPair splits only at the first '='.
        assertArrayEquals(new String[]{"ID", "a=b"}, StrUtil.splitPair("ID=a=b"));
        // isNull counts null, the empty string, "无" and "null" as empty, and notNull is its
        // opposite.
        for (String empty : new String[]{null, "", "无", "null"}) {
            assertTrue(StrUtil.isNull(empty));
            assertFalse(StrUtil.notNull(empty));
        }
        assertTrue(StrUtil.notNull("x"));
        assertFalse(StrUtil.isNull("x"));

        int[] ints = {1, 22, -3};
        assertArrayEquals(ints, StrUtil.splitToIntArr(StrUtil.mergeInts(ints)));
        boolean[] bools = {true, false, true};
        assertArrayEquals(bools, StrUtil.splitToBoolArr(StrUtil.mergeBools(bools)));
        // An empty piece between commas reads as false.
        assertArrayEquals(new boolean[]{false, false, true}, StrUtil.splitToBoolArr("0,,1"));
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(1, 10);
        map.put(2, 20);
        assertEquals(map, StrUtil.splitToMap(StrUtil.mergeMap(map)));
        // A string with no separators is split into its characters.
        assertArrayEquals(new String[]{"成", "语"}, StrUtil.split("成语"));
        // merge puts the separator after every item, the last included.
        assertEquals("a|b|", StrUtil.merge(Arrays.asList("a", "b"), "|"));
    }

    @Test
    public void pollToolWrapsAround() {
        PollTool<Integer> poll = new PollTool<Integer>().add(1).add(2).add(3);
        // The fourth get wraps back to the first item.
        assertEquals(Arrays.asList(1, 2, 3, 1), Arrays.asList(poll.get(), poll.get(), poll.get(), poll.get()));
    }

    @Test
    public void rangeSelectFindsTheHoldingRange() {
        RangeSelect select = new RangeSelect();
        select.add(new RangeSelect.RangeItem(1, 9));
        select.add(new RangeSelect.RangeItem(10, 19));
        select.add(new RangeSelect.RangeItem(20, 29));
        assertEquals(1, select.find(1));
        assertEquals(3, select.find(21));
        // find returns the 1-based position of the range holding the value, and -1 when none does;
        // 9 and 29 give -1, so a range's upper bound is excluded.
        assertEquals(-1, select.find(9));
        assertEquals(-1, select.find(29));
        assertEquals(1, select.getMin());
        assertEquals(29, select.getMax());
    }

    @Test
    public void timeClipRightAfterStart() {
        TimeClip clip = new TimeClip();
        clip.start();
        // Right after start, use is at most 1 in whatever unit it counts.
        assertTrue(clip.use() <= 1);
        assertTrue(clip.isLess(2));
        assertTrue(clip.isMore(-1));
    }
}
