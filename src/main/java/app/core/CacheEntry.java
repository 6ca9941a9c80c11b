/*
 * Both fields are final, so an entry's charged size stays fixed while it is cached; CoreUtilsTest
 * shows the sizes summing against the cache's limit.
 */
package app.core;

/**
 * A cached value with the size it counts for in SizeLimitedCache.
 */
public class CacheEntry<V> {
    public final V value;
    public final int size;

    public CacheEntry(V value, int size) {
        this.value = value;
        this.size = size;
    }

    public V getValue() {
        return value;
    }

    public int getSize() {
        return size;
    }
}
