/*
 * Counts how often string values occur, grouped by category. One shared instance holds a map from
 * each category to a map of value to count.
 */
package app.core;

import java.util.HashMap;

public class Tracker {
    public final HashMap<String, HashMap<String, Integer>> counts = new HashMap();
    public static final Tracker INSTANCE = new Tracker();

    public final HashMap<String, Integer> getCountsFor(String category) {
        // An unknown category gets an empty map, so even reads such as getCount or getTotal add
        // the category.
        if (counts.containsKey(category) == false) {
            counts.put(category, new HashMap<String, Integer>());
        }
        return counts.get(category);
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void increment(String category, String value) {
        final HashMap<String, Integer> c = getCountsFor(category);
        final Integer n = c.get(value);
        c.put(value, n == null ? 1 : n + 1);
    }

    /**
     * The number of distinct values counted in the category.
     */
    public int getCount(String category) {
        return getCountsFor(category).size();
    }

    public int getTotal(String category) {
        // For "a" counted twice and "b" once, getTotal is 3 while getCount is 2.
        int total = 0;
        for (Integer n : getCountsFor(category).values())
            total += n;
        return total;
    }

    /**
     * A value whose count reaches 0 is no longer counted.
     */
    public void decrement(String category, String value) {
        final HashMap<String, Integer> c = getCountsFor(category);
        final Integer n = c.get(value);
        // A missing value stays absent and a count of 1 is removed, so every stored count is at
        // least 1.
        if (n == null || n <= 1)
            c.remove(value);
        else
            c.put(value, n - 1);
    }

    public void reset(String category) {
        counts.remove(category);
    }
}
