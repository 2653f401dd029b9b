/*
 * Hands out the added elements in rotation: each get returns the element at index i modulo the
 * list size, then advances i.
 */
package s.java.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环输出集合元素
 */
public class PollTool<T> {

    private List<T> ts = new ArrayList<T>(4);
    private int i = 0;

    public T get() {
        // Needs at least one add first; with an empty list the modulo divides by zero and throws.
        return ts.get(i++ % ts.size());
    }

    public PollTool<T> add(T t) {
        ts.add(t);
        return this;
    }

    public static void main(String[] args) {
        PollTool<Integer> pollTool = new PollTool<Integer>();
        pollTool.add(1).add(2).add(3).add(4);
        for (int i = 0; i < 10; i++) {
            Integer integer = pollTool.get();
            System.out.println(integer);
        }
    }


}
