/*
 * Checks the core helpers: size-bounded caching with recency eviction, per-category counting, URL
 * normalizing and comparing, and naming the calling method.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Application;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these pieces need no app start.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    @Test
    public void cacheEvictsBySizeAndRefusesOversize() {
        // The limit is 1000 in all and 500 per entry. a and b fill 800, and reading a makes b the
        // least recent, so c at 400 (1200 total) evicts b. d at 501 is refused, and a and c leave
        // 200.
        final SizeLimitedCache<String, String> cache = new SizeLimitedCache<>(1000, 500);
        cache.put("a", "A", 400);
        cache.put("b", "B", 400);
        cache.get("a");
        assertTrue(cache.put("c", "C", 400));
        assertNull(cache.get("b"));
        assertEquals("A", cache.get("a"));
        assertFalse(cache.put("d", "D", 501));
        assertEquals(2, cache.getEntryCount());
        assertEquals(200, cache.remainingSize());
    }

    @Test
    public void cacheOfSizeZeroIsOff() {
        // A zero limit refuses every put.
        final SizeLimitedCache<String, String> cache = new SizeLimitedCache<>(0, 500);
        assertFalse(cache.put("a", "A", 1));
        assertNull(cache.get("a"));
    }

    @Test
    public void trackerCountsPerCategory() {
        final Tracker t = new Tracker();
        t.increment("c", "x");
        t.increment("c", "x");
        t.increment("c", "y");
        t.increment("d", "x");
        // getCount counts distinct keys (x and y) and getTotal counts all increments (3); removing
        // y's one increment leaves 1 and 2, and reset clears only c.
        assertEquals(2, t.getCount("c"));
        assertEquals(3, t.getTotal("c"));
        t.decrement("c", "y");
        assertEquals(1, t.getCount("c"));
        assertEquals(2, t.getTotal("c"));
        t.reset("c");
        assertEquals(0, t.getTotal("c"));
        assertEquals(1, t.getTotal("d"));
    }

    @Test
    public void urls() {
        // normalizeUrl percent-encodes a space, but the same space makes parseUri return null;
        // uriEquals is case-sensitive on the path and false when one side is null.
        assertEquals("http://a.com/x%20y", UrlUtils.normalizeUrl("http://a.com/x y"));
        assertNull(UrlUtils.parseUri("http://a.com/x y"));
        assertTrue(UrlUtils.uriEquals(URI.create("http://a.com/x"), UrlUtils.parseUri("http://a.com/x")));
        assertFalse(UrlUtils.uriEquals(URI.create("http://a.com/x"), URI.create("http://a.com/X")));
        assertFalse(UrlUtils.uriEquals(null, URI.create("http://a.com/x")));
    }

    @Test
    public void callerLocationNamesCaller() {
        assertTrue(Assertions.getCallerLocation().startsWith(getClass().getName() + ".callerLocationNamesCaller("));
    }
}
