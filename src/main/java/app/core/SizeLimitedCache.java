/*
 * An LruCache wrapper that refuses values larger than maxFileSize and measures entries by
 * CacheEntry.getSize, so maxSize, size and remainingSize are all in those units. entryCount is
 * raised in put and lowered in entryRemoved, which tracks how many entries the cache holds.
 */
package app.core;

import android.util.LruCache;

import org.jetbrains.annotations.NotNull;

public class SizeLimitedCache<K, V> {
    public final LruCache<K, CacheEntry<V>> cache;
    public int entryCount;
    public final int maxFileSize;

    public SizeLimitedCache(int maxSize, int maxFileSizeInBytes) {
        if (maxSize < 0)
            throw new IllegalArgumentException("sizeInBytes");
        if (maxFileSizeInBytes < 0)
            throw new IllegalArgumentException("maxFileSizeInBytes");
        this.entryCount = 0;
        this.maxFileSize = maxFileSizeInBytes;
        // A maxSize of 0 leaves cache null. put then refuses every value, get returns null, and
        // size and remainingSize return 0.
        if (maxSize == 0) {
            cache = null;
        } else {
            cache = new LruCache<K, CacheEntry<V>>(maxSize) {
                @Override
                protected void entryRemoved(boolean evicted, K key,
                        CacheEntry<V> oldValue, CacheEntry<V> newValue) {
                    // Called for evictions, removals and replacements alike. A second put on the
                    // same key raises the count in put and lowers it here for the replaced entry,
                    // so the count stays at 1.
                    onEntryRemoved(SizeLimitedCache.this);
                }

                @Override
                protected int sizeOf(K key, CacheEntry<V> value) {
                    return value.getSize();
                }
            };
        }
    }

    public static int onEntryRemoved(@NotNull SizeLimitedCache cache) {
        return --cache.entryCount;
    }

    public boolean put(K key, V value, int fileSize) {
        // A value that is too large is refused without touching the cache or the count.
        if (fileSize > maxFileSize || cache == null)
            return false;
        final CacheEntry<V> entry = new CacheEntry<V>(value, fileSize);
        entryCount++;
        cache.put(key, entry);
        return true;
    }

    public V get(K key) {
        if (cache != null) {
            final CacheEntry<V> entry = cache.get(key);
            if (entry != null)
                return entry.getValue();
        }
        return null;
    }

    public int size() {
        if (cache == null)
            return 0;
        return cache.size();
    }

    public int remainingSize() {
        if (cache == null)
            return 0;
        return (cache.maxSize() - cache.size());
    }

    public int getEntryCount() {
        return entryCount;
    }
}
