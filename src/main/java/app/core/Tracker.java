package app.core;

import java.util.HashMap;

public class Tracker {
    /**
     * Maps from category to per-value counts.
     */
    public final HashMap<String, HashMap<String, Integer>> counts = new HashMap();
    public static final Tracker INSTANCE = new Tracker();

    /**
     * Creates and stores an empty map for an unseen category, so this never returns null and later
     * calls return that same map.
     */
    public final HashMap<String, Integer> getCountsFor(String category) {
        if (counts.containsKey(category) == false) {
            counts.put(category, new HashMap<String, Integer>());
        }
        return counts.get(category);
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void increment(String category, String value) {
    }

    public int getCount(String category) {
        return 0;
    }

    public int getTotal(String category) {
        return 0;
    }

    public void decrement(String category, String value) {}

    public void reset(String category) {}
}
