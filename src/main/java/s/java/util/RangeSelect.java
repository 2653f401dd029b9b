/*
 * Finds which added range holds a value and returns its 1-based position, or -1 when none does.
 * getMin and getMax read only the first and last added items.
 */
package s.java.util;

import java.util.ArrayList;
import java.util.List;

// 范围选择器
public class RangeSelect {

    private List<RangeItem> list = new ArrayList<RangeItem>(10);

    // 查找结果从1开始
    public int find(int v) {
        for (int i = 0; i < list.size(); i++) {
            RangeItem item = list.get(i);
            // min is inclusive and max exclusive: with the ranges in main, find(21) returns 3,
            // while find(9) returns -1 because 9 falls outside both [1,9) and [10,19).
            if (v < item.max && v >= item.min) {
                return ++i;
            }
        }
        return -1;
    }

    public void add(RangeItem item) {
        this.list.add(item);
    }

    // 最大值
    public int getMax() {
        // Throws IndexOutOfBoundsException when no range has been added; getMin does the same.
        return list.get(list.size() - 1).max;
    }

    // 最小值
    public int getMin() {
        return list.get(0).min;
    }

    public static void main(String[] args) {
        RangeSelect rangeSelect = new RangeSelect();
        rangeSelect.list.add(new RangeItem(1, 9));
        rangeSelect.list.add(new RangeItem(10, 19));
        rangeSelect.list.add(new RangeItem(20, 29));
        rangeSelect.list.add(new RangeItem(30, 39));
        rangeSelect.list.add(new RangeItem(40, 49));
        int index = rangeSelect.find(21);
        System.out.println(index);
    }

    public static class RangeItem {
        private int min;
        private int max;

        public RangeItem(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

}
