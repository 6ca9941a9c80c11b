/*
 * Runs three logging tasks through ChainedTask.executeAll and checks each one's steps and threads.
 * Pre and post run on the main thread and the background step on its own thread, and each task
 * starts only after the one before has posted. A cancel in onPreExecute ends the whole chain.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import concurrent.BackgroundExecutor;

import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these pieces need no app start.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ChainedTaskTest {
    /**
     * A Vector, because background threads and the main thread both append to it.
     */
    final List<String> log = new Vector<>();

    class Task extends ChainedTask<String> {
        final String name;
        final boolean cancelInPre;

        Task(String name, boolean cancelInPre) {
            super(new BackgroundExecutor());
            this.name = name;
            this.cancelInPre = cancelInPre;
        }

        String where() {
            // Compares with the main looper's thread to tag where each step ran.
            return Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "bg";
        }

        public void onPreExecute() {
            log.add(name + " pre " + where());
            if (cancelInPre)
                cancel();
        }

        public String doInBackground() {
            log.add(name + " bg " + where());
            return name;
        }

        public void onPostExecute(String result) {
            log.add(result + " post " + where());
        }
    }

    void run(ChainedTask... tasks) throws InterruptedException {
        ChainedTask.executeAll(tasks);
        // About a second of 10 ms sleeps, draining the main looper after each one so posted steps
        // and the next task can run.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void runsInOrderAcrossThreads() throws Exception {
        run(new Task("a", false), new Task("b", false), new Task("c", false));
        assertEquals(List.of("a pre main", "a bg bg", "a post main", "b pre main", "b bg bg",
                "b post main", "c pre main", "c bg bg", "c post main"), log);
    }

    @Test
    public void cancelStopsChain() throws Exception {
        run(new Task("a", false), new Task("b", true), new Task("c", false));
        // b stops after onPreExecute, and c never starts.
        assertEquals(List.of("a pre main", "a bg bg", "a post main", "b pre main"), log);
    }
}
