/*
 * String helpers for a comma-separated text format. splitByChar cuts text at a literal splitter
 * and keeps empty inner fields, and the splitTo methods parse those fields into int, boolean or
 * map values. The merge methods write arrays and collections back with a comma after every
 * element, the last one included. isNull and notNull treat null, empty, "无" and "null" alike as
 * absent.
 */
package s.java.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public class StrUtil {

    public static void main(String[] args) {
        test_splitByChar();
    }

    static void test_splitByChar() {
        String source;
        String[] ss;

        source = "music#false#sound#true#receiveDate";

        ss = StrUtil.splitByChar(source, "#");
        System.out.println(source);
        System.out.println(Arrays.toString(ss));
        System.out.println(ss.length);
        System.out.println("####");

        source = "music#false#sound#true#receiveDate#";
        ss = StrUtil.splitByChar(source, "#");
        System.out.println(source);
        System.out.println(Arrays.toString(ss));
        System.out.println(ss.length);
        System.out.println("####");

        source = "music#false#sound#true#receiveDate##";
        ss = StrUtil.splitByChar(source, "#");
        System.out.println(source);
        System.out.println(Arrays.toString(ss));
        System.out.println(ss.length);
        System.out.println("####");
    }

    /**
     * Matches the splitter literally, not as a regex like String.split does, and moves on by one
     * character after each match, so only a one-character splitter is skipped whole.
     */
    public static String[] splitByChar(String target, String splitter) {
        ArrayList<String> aList = new ArrayList<String>(8);
        int start = 0;
        final int len = target.length();
        while (true) {
            int i = target.indexOf(splitter, start);
            if (i == -1) {
                // 末尾
                String str = target.substring(start);
                aList.add(str);
                break;
            }
            if (i == start) {
                // 前面空
                aList.add("");
            } else {
                String str = target.substring(start, i);
                aList.add(str);
            }
            // A splitter at the very end stops the loop without adding an empty last field: "a#"
            // gives [a], "a##" gives [a, ""], and "" gives a single empty string.
            start = i + 1;
            if (start >= len) {
                // 末尾是分隔符, 不需要再分
                break;
            }
        }
        return aList.toArray(new String[0]);
    }

    // 按照等号分割
    // ID=1
    public static String[] splitPair(String arg) {
        // Cuts at the first '=' only, so "a=b=c" gives [a, b=c]; without an '=' the index is -1
        // and substring throws.
        int i = arg.indexOf("=");
        String pre = arg.substring(0, i);
        String post = arg.substring(i + 1);
        return new String[]{pre, post};
    }

    public static boolean notNull(String val) {
        return val != null && !val.equals("") && !val.equals("无") && !val.equals("null");
    }

    public static boolean isNull(String val) {
        return val == null || val.equals("") || val.equals("无") || val.equals("null");
    }

    public static int[] splitToIntArr(String source) {
        // Reads what mergeInts writes: its trailing comma yields no extra field, so "1,2," parses
        // to [1, 2], but an empty inner field makes parseInt throw NumberFormatException.
        String[] strArr = splitByChar(source, ",");
        int[] intArr = new int[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            intArr[i] = Integer.parseInt(strArr[i]);
        }
        return intArr;
    }

    public static String mergeInts(int[] arr) {
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (int i : arr) {
            sb.append(i);
            sb.append(",");
        }
        return sb.toString();
    }

    public static boolean[] splitToBoolArr(String source) {
        String[] strArr = splitByChar(source, ",");
        boolean[] boolArr = new boolean[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            String val = strArr[i];
            // 认为只有有限几种值
            if (val.equals("") || val.equals("false") || val.equals("0")) {
                boolArr[i] = false;
            } else {
                boolArr[i] = true;
            }
        }
        return boolArr;
    }

    public static String mergeBools(boolean[] arr) {
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (boolean i : arr) {
            sb.append(i);
            sb.append(",");
        }
        return sb.toString();
    }

    // 也许有更简洁的写法?
    public static String[] split(String val) {
        // Gives one string per char, so a character outside the Basic Multilingual Plane becomes
        // two strings, one per surrogate.
        char[] charArray = val.toCharArray();
        String[] strArr = new String[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            strArr[i] = String.valueOf(charArray[i]);
        }
        return strArr;
    }

    public static String mergeArray(Object[] arr) {
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (Object i : arr) {
            sb.append(i);
            sb.append(",");
        }
        return sb.toString();
    }

    public static String merge(Collection<?> collection, String splitter) {
        StringBuilder sb = new StringBuilder(collection.size() * 2);
        for (Object i : collection) {
            sb.append(i);
            sb.append(splitter);
        }
        return sb.toString();
    }

    public static String mergeMap(HashMap<Integer, Integer> map) {
        // Writes each key and then its value, with pairs in HashMap iteration order; for example
        // {1=2} gives "1,2,".
        StringBuilder sb = new StringBuilder(map.size() * 2);
        Set<Integer> keys = map.keySet();
        for (Integer key : keys) {
            sb.append(key);
            sb.append(",");
            sb.append(map.get(key));
            sb.append(",");
        }
        return sb.toString();
    }

    public static HashMap<Integer, Integer> splitToMap(String source) {
        // String.split drops the trailing empty string left by mergeMap's last comma; an odd
        // number of fields makes array[i + 1] throw ArrayIndexOutOfBoundsException.
        String[] array = source.split(",");
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        for (int i = 0; i < array.length; i += 2) {
            map.put(Integer.parseInt(array[i]), Integer.parseInt(array[i + 1]));
        }
        return map;
    }

}
