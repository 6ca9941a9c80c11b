/*
 * Declares a factory method that returns a non-null Runnable.
 */
package scheduler;

import io.reactivex.rxjava3.annotations.NonNull;

public interface RunnableFactory {
    @NonNull
    Runnable createRunnable();
}
