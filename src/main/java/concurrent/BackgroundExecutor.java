/*
 * Starts a new thread for each Runnable; nothing is pooled, queued or joined.
 */
package concurrent;

public class BackgroundExecutor {
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
