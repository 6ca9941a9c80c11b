/*
 * Holds the main thread and a Handler on its looper; post queues the Runnable and never runs it
 * inline, even when called from the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Thread thread = Looper.getMainLooper().getThread();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
