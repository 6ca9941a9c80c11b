/*
 * Runs a task in three steps: onPreExecute on the calling thread, doInBackground on the given
 * executor, then onPostExecute posted back through MainThread. executeAll links tasks so that each
 * one starts the next after its own result arrives. cancelled and running are plain fields,
 * written on the main thread and read from the background Runnable.
 */
package app.core;

import concurrent.BackgroundExecutor;

import org.jetbrains.annotations.NotNull;

public abstract class ChainedTask<Result> {
    public ChainedTask next = null;
    public boolean cancelled = false;
    public boolean running = false;
    public Runnable backgroundRunnable = null;
    public BackgroundExecutor executor = null;

    public ChainedTask(BackgroundExecutor executor) {
        this.executor = executor;
        this.backgroundRunnable = new Runnable() {

            @Override
            public void run() {
                runInBackground();
            }
        };
    }

    public static void executeAll(@NotNull ChainedTask... chainedTasks) {
        if (chainedTasks.length > 0) {
            int i = 0;
            // For tasks a, b and c this sets a.next = b and b.next = c; the last task's next is
            // left as it was. An empty array does nothing.
            while (i < chainedTasks.length - 1) {
                chainedTasks[i].next = chainedTasks[i + 1];
                i++;
            }
            chainedTasks[0].execute();
        }
    }

    abstract public void onPreExecute();

    abstract public Result doInBackground();

    abstract public void onPostExecute(Result result);

    public void cancel() {
        Assertions.assertTrue(Thread.currentThread() == MainThread.thread);
        cancelled = true;
    }

    public void execute() {
        Assertions.assertTrue(Thread.currentThread() == MainThread.thread);
        cancelled = false;
        running = true;
        onPreExecute();
        scheduleBackground();
    }

    public void scheduleBackground() {
        executor.execute(backgroundRunnable);
    }

    public boolean isRunning() {
        return running && cancelled == false;
    }

    public final void postResult(final Object result) {
        // running is cleared even when the task was cancelled. A cancelled task, however, skips
        // onPostExecute and does not start next, so the rest of the chain stops.
        running = false;
        if (cancelled == false) {
            onPostExecute((Result) result);
            if (next != null) {
                next.execute();
            }
        }
    }

    public final void runInBackground() {
        // If the task was cancelled before the background run, doInBackground is skipped and null
        // is posted.
        final Result r = (cancelled == false) ? doInBackground() : null;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                postResult(r);
            }
        });
    }
}
