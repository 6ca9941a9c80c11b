package scheduler;

import lg.f_2;

/**
 * Implementations hand back a Runnable on each call; the interface itself holds no state.
 */
public interface RunnableFactory {
    @f_2
    Runnable createRunnable();
}
