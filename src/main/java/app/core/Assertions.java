/*
 * Static checks (true, false, null and main-thread tests) that all pass through assertCondition,
 * whose body is empty, so none of them has any effect. getCallerLocation finds the first stack
 * frame outside this class.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public class Assertions {

    public static final boolean DEBUG = false;

    // Assertions are disabled: conditions are evaluated but never reported.
    public static void assertCondition(String message, boolean value) {
    }

    public static void assertTrue(boolean value) {
        assertCondition(null, value);
    }

    public static void assertFalse(String message, boolean value) {
        assertCondition(message, !value);
    }

    public static void fail(String message) {
        assertCondition(message, false);
    }

    // Returns the first stack frame outside this class after getCallerLocation.
    @NotNull
    public static String getCallerLocation() {
        final StackTraceElement[] elements = Thread.currentThread()
                .getStackTrace();
        // The first loop skips frames above getCallerLocation, such as Thread.getStackTrace, up to
        // its own frame. The second loop skips every frame of this class, so a call reached
        // through a wrapper reports the wrapper's caller. If no frame remains, the result is
        // "unknown".
        int idx = 0;
        while ((idx < elements.length)
                && (elements[idx].getClassName().equals(
                Assertions.class.getName()) == false
                || elements[idx].getMethodName().equals(
                "getCallerLocation") == false)) {
            idx++;
        }
        while ((idx < elements.length)
                && elements[idx].getClassName().equals(
                Assertions.class.getName()))
            idx++;
        if (idx < elements.length) {
            return elements[idx].toString();
        } else {
            return "unknown";
        }
    }

    public static void assertNotMainThread() {
        assertTrue(Thread.currentThread() != MainThread.thread);
    }

    public static void assertMainThread() {
        assertTrue(Thread.currentThread() == MainThread.thread);
    }

    public static void assertNotNull(Object o) {
        assertCondition(null, o != null);
    }

    public static void assertNotNullNamed(String name, Object o) {
        assertCondition(name, o != null);
    }

    public static void assertNull(Object o) {
        assertCondition(null, o == null);
    }
}
