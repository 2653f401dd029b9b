/*
 * Static helpers for numbers: building int ranges and distinct random picks, and turning amounts
 * into text with thousand or ten-thousand separators, 万/亿 units, two-decimal money or whole floats
 * without ".0". It also builds zero-padded clock strings and six-digit random ids. All methods are
 * static and the class has no fields. The test_ methods print sample outputs to standard output,
 * and main runs only test_trim2.
 */
package s.java.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class NumUtil {

    /**
     * 生成一个指定范围的，连续int数组，0,1,2,3,4,5,6, 7,8,9,10
     */
    public static int[] range(int min, int max) {
        // Both ends are included, so range(0, 3) gives [0, 1, 2, 3]; max = min - 1 gives an empty
        // array, and a lower max throws NegativeArraySizeException.
        int[] range = new int[max + 1 - min];
        for (int i = 0; i < range.length; i++) {
            range[i] = min + i;
        }
        return range;
    }

    private static void test_range() {
        int[] range = NumUtil.range(0, 3);
        System.out.println(Arrays.toString(range));
    }

    /**
     * Draws distinct values from min up to max exclusive, in draw order; the loop ends only after
     * count distinct values are found, so count must not exceed max - min.
     */
    public static List<Integer> randomDiff(int min, int max, int count, Random random) {
        List<Integer> result = new ArrayList<Integer>(count);
        int span = max - min;
        while (true) {
            // 随机
            int r = random.nextInt(span) + min;
            if (result.contains(r)) {
                // 重复, 跳过
                continue;
            }
            result.add(r);
            if (result.size() >= count) {
                break;
            }
        }
        return result;
    }

    private static void test_randomDiff() {
        for (int i = 0; i < 5; i++) {
            List<Integer> ints = randomDiff(5, 20, 4, new Random(i));
            System.out.println(ints);
        }
    }

    // 给数字加千分位,金额格式化
    public static String fmtKilo(long num) {
        // Inserts a comma before each of the last three three-digit groups: 123456 gives 123,456
        // and 134123156 gives 134,123,156; from a trillion up, all the leading digits stay in the
        // first group, as in 1341231,561,221,122.
        if (num < 1000) {
            return String.valueOf(num);
        }
        if (num < 1000000) {
            String text = String.valueOf(num);
            int len = text.length();
            int start = len - 3;
            String pre = text.substring(0, start);
            String post = text.substring(start);
            return pre + "," + post;
        }
        if (num < 1000000000) {
            String text = String.valueOf(num);
            int len = text.length();
            int start = len - 6;
            int mid = len - 3;
            String pre = text.substring(0, start);
            String midStr = text.substring(start, mid);
            String post = text.substring(mid);
            return pre + "," + midStr + "," + post;
        }
        String text = String.valueOf(num);
        int len = text.length();
        int start = len - 9;
        int mid = len - 6;
        int third = len - 3;
        String pre = text.substring(0, start);
        String midStr = text.substring(start, mid);
        String midStr2 = text.substring(mid, third);
        String post = text.substring(third);
        return pre + "," + midStr + "," + midStr2 + "," + post;
    }

    // 给数字加万分位,金额格式化
    public static String fmtWan(long num) {
        // Groups by four digits: 13413156 gives 1341,3156 and 1312315612 gives 13,1231,5612; at
        // most two commas are inserted.
        if (num < 10000) {
            return String.valueOf(num);
        }
        if (num < 100000000) {
            String text = String.valueOf(num);
            int len = text.length();
            int start = len - 4;
            String pre = text.substring(0, start);
            String post = text.substring(start);
            return pre + "," + post;
        }
        String text = String.valueOf(num);
        int len = text.length();
        int start = len - 8;
        int mid = len - 4;
        String pre = text.substring(0, start);
        String midStr = text.substring(start, mid);
        String post = text.substring(mid);
        return pre + "," + midStr + "," + post;
    }

    public static String fmtUnit1(final long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        if (num < 100000000) {
            // 10xxx
            long val = num / 1000;
            // 10
            long rate = val / 10;
            int mod = (int) (val - (rate * 10));
            if (mod == 0) {
                return rate + "万";
            }
            return rate + "." + mod + "万";
        }
        // The same with tenths of 亿: 12341550005 / 10000000 = 1234, so the result is 123.4亿.
        long val = num / 10000000;
        long rate = val / 10;
        int mod = (int) (val - (rate * 10));
        if (mod == 0) {
            return rate + "亿";
        }
        return rate + "." + mod + "亿";
    }

    // 个数不足2的补0, 用于小时补0
    public static String fmt2(int number) {
        // Pads only values below 10, so 7 gives 07 and 12 stays 12.
        return number < 10 ? "0" + number : number + "";
    }

    static void test_trim2() {
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            float v = random.nextFloat();
            float trim2 = trim2(v);
            System.out.println(trim2);
        }
    }

    public static float trim2(float in) {
        // Truncates toward zero to two decimals rather than rounding: 0.678f * 100 = 67.8, which
        // is cast to 67 and divided back to 0.67.
        return ((int) (in * 100)) / 100f;
    }

    // 整数值不带小数部分输出
    public static String fmtFloat(float f) {
        // The cast drops the fraction, so 2f equals 2 and prints as 2, while 2.5f keeps
        // Float.toString's 2.5.
        int i = (int) f;
        if (f == i) {
            return Integer.toString(i);
        }
        return Float.toString(f);
    }

    //                .1
    //               .00
    // .021 -> .02   .023 ->  .02
    public static String fmtMoney(float f) {
        String floatStr = Float.toString(f);
        if (floatStr.contains("E")) {
            // 1.0E7 -> 10000000, so that the digits below are read in plain notation.
            floatStr = new BigDecimal(floatStr).toPlainString();
        }
        int dot = floatStr.indexOf(".");
        // Reached when plain notation has no dot, as with 10000000 from 1.0E7, which becomes
        // 10000000.00.
        if (dot == -1) {
            return floatStr + ".00";
        }
        int end = dot + 2 + 1; // 包含
        // end is the index just past the second decimal; a shorter string such as 100.0 falls
        // through to the padding below and becomes 100.00.
        if (end == floatStr.length()) {
            return floatStr; // 最完美情况, 到头了, floatStr本身已经是完美情况
        }
        // 1.12, 达到要求长度, 直接取部分输出
        if (dot + 2 < floatStr.length()) {
            // Cuts without rounding, so 1.0888 gives 1.08.
            return floatStr.substring(0, end);
        }
        // 1.1, 长度不足, 补0
        return floatStr + "0";
    }

    static void test_fmtMoney() {
        System.out.println(fmtMoney(1.0888f));
        System.out.println(fmtMoney(1.0f));
        System.out.println(fmtMoney(1.23f));
        System.out.println(fmtMoney(1f));
        System.out.println(fmtMoney(100f));
        System.out.println(fmtMoney(1.0f));
        System.out.println(fmtMoney(1.01f));
        System.out.println(fmtMoney(1.0112312f));
        System.out.println(fmtMoney(.1f));
        System.out.println(fmtMoney(1230.2711f));
        System.out.println(fmtMoney(0f));
    }

    // 秒数格式化为时间
    public static String fmtTime(int second) {
        // Minutes are not folded into hours: 125 gives 02:05 and 3700 gives 61:40.
        final int min = second / 60;
        final int sec = second - min * 60;
        String minStr;
        String secStr;
        if (min < 10) {
            minStr = "0" + min + ":";
        } else {
            minStr = min + ":";
        }
        if (sec < 10) {
            secStr = "0" + sec;
        } else {
            secStr = sec + "";
        }
        return minStr + secStr;
    }

    // 生成一个6位随机ID
    public static String makeUID() {
        // 选段 110000 到 999999
        return 110000 + new Random().nextInt(890000) + "";
    }

    static void test_makeUID() {
        for (int i = 0; i < 20; i++) {
            String uid = NumUtil.makeUID();
            System.out.println(uid);
        }
    }

    public static void main(String[] args) {
        test_trim2();
    }

    private static void test_fmtFloat() {
        System.out.println(2f + "元");
        System.out.println(2 + "元");
        System.out.println(NumUtil.fmtFloat(2f) + "元");
    }

    private static void test_fmt() {
        String fmtKilo = NumUtil.fmtKilo(156);
        System.out.println(fmtKilo);
        fmtKilo = NumUtil.fmtKilo(123456);
        System.out.println(fmtKilo);
        fmtKilo = NumUtil.fmtKilo(134123156);
        System.out.println(fmtKilo);
        fmtKilo = NumUtil.fmtKilo(1341231561221122L);
        System.out.println(fmtKilo);

        String fmtWan = NumUtil.fmtWan(134);
        System.out.println(fmtWan);
        fmtWan = NumUtil.fmtWan(134132);
        System.out.println(fmtWan);
        fmtWan = NumUtil.fmtWan(13413156);
        System.out.println(fmtWan);
        fmtWan = NumUtil.fmtWan(1312315612);
        System.out.println(fmtWan);
        fmtWan = NumUtil.fmtWan(1341231561221122L);
        System.out.println(fmtWan);

        // 单独百分号 %%
        String x = String.format("my age is %d.", 5); //  格式
        System.out.println(x);

        // %8d pads 5123 with spaces to eight characters, printing [    5123].
        x = String.format("my age is [%8d].", 5123); //  定宽
        System.out.println(x);

        // %1$s, %2$s and %3$s pick arguments by position, so 52123, 123 and 1233 fill them in that
        // order.
        x = String.format("——%1$s：'%2$s' 有 %3$s 个玩家", 52123, 123, 1233);
        System.out.println(x);

        //  %[参数下标$][标识][最小宽度].[精度和类型]
        // 占5个字符宽度, 保留两位小数, 不足的用空格填充
        // 将书的价格输出为：49.81元
        System.out.printf("一本书的价格是：%5.2f元%n", 49.8123);

        String fmtUnit1 = NumUtil.fmtUnit1(12341555);
        System.out.println(fmtUnit1);
        fmtUnit1 = NumUtil.fmtUnit1(12340555);
        System.out.println(fmtUnit1);
        fmtUnit1 = NumUtil.fmtUnit1(12341550005L);
        System.out.println(fmtUnit1);
        fmtUnit1 = NumUtil.fmtUnit1(121300550005L);
        System.out.println(fmtUnit1);
    }

}
