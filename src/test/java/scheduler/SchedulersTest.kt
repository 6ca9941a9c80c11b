/*
 * Exercises the Schedulers facade, TestScheduler and Timed of the scheduler package. Each accessor
 * is identified by the name of the thread its work runs on. Shutdown and start are judged by
 * whether computation work runs at all. The test scheduler is driven by hand on virtual time, and
 * stopKoin after each test leaves no Koin context running into the next one.
 */
package scheduler

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchedulersTest {
    @After
    fun stop() = stopKoin()

    /**
     * Subscribes a Single that reports its own thread's name on s, then blocks until that name
     * arrives.
     */
    private fun threadOf(s: Scheduler) = Single.fromCallable { Thread.currentThread().name }.subscribeOn(s).blockingGet()

    @Test
    fun accessorsGiveTheKindsTheirNamesSay() {
        // Trampoline work runs on the subscribing thread itself, so its name matches the test
        // thread's.
        assertEquals(Thread.currentThread().name, threadOf(Schedulers.trampoline()))
        assertTrue(threadOf(Schedulers.newThread()).startsWith("RxNewThreadScheduler"))
        assertTrue(threadOf(Schedulers.computation()).startsWith("RxComputationThreadPool"))
        assertTrue(threadOf(Schedulers.io()).startsWith("RxCachedThreadScheduler"))
        assertTrue(threadOf(Schedulers.single()).startsWith("RxSingleScheduler"))
        // The factory names every thread "given", so the executor's own thread can be told apart
        // from RxJava's pools.
        val executor = Executors.newSingleThreadExecutor { Thread(it, "given") }
        assertEquals("given", threadOf(Schedulers.fromExecutor(executor)))
        executor.shutdown()
    }

    @Test
    fun shutdownStopsAndStartRestarts() {
        // Swallows whatever errors RxJava routes to its plugin while the pools are stopped, so
        // none is rethrown on a worker or test thread.
        RxJavaPlugins.setErrorHandler { }
        Schedulers.shutdown()
        val ran = CountDownLatch(1)
        Schedulers.computation().scheduleDirect { ran.countDown() }
        // A 200 ms wait with the latch still at 1 shows the stopped pool ran nothing. The same
        // latch is reused below, so only the task scheduled after start can release it.
        assertFalse(ran.await(200, MILLISECONDS))
        Schedulers.start()
        Schedulers.computation().scheduleDirect { ran.countDown() }
        assertTrue(ran.await(5, SECONDS))
        // Puts the default plugin hooks back so the empty error handler does not reach later
        // tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun testSchedulerRunsByDueTimeThenOrderOnVirtualTime() {
        val s = TestScheduler()
        val w = s.createWorker()
        val log = mutableListOf<String>()
        w.schedule({ log += "b@" + s.now(MILLISECONDS) }, 1, SECONDS)
        w.schedule({ log += "c@" + s.now(MILLISECONDS) }, 1, SECONDS)
        w.schedule { log += "a@" + s.now(MILLISECONDS) }
        // triggerActions runs only work that is due at the current virtual time. At 0 ms that is
        // "a", so the two 1 s tasks wait and the clock stays put.
        s.triggerActions()
        assertEquals(listOf("a@0"), log)
        assertEquals(0, s.now(MILLISECONDS))
        // Advancing 1500 ms runs both tasks due at 1000 in the order they were scheduled, each
        // seeing 1000, and leaves the clock at 1500, not at the last due time.
        s.advanceTimeBy(1500, MILLISECONDS)
        assertEquals(listOf("a@0", "b@1000", "c@1000"), log)
        assertEquals(1500, s.now(MILLISECONDS))
    }

    @Test
    fun testSchedulerSkipsDisposedWorkersAndRemovedTasks() {
        val s = TestScheduler()
        val w1 = s.createWorker()
        val w2 = s.createWorker()
        var ran = 0
        w1.schedule { ran += 1 }
        w2.schedule { ran += 10 }.dispose()
        w2.schedule({ ran += 100 }, 1, SECONDS)
        // Trace of the expected 100: w1's +1 never ran and is dropped with its worker, the
        // disposed +10 is removed, and the +1000 is refused with EmptyDisposable. Only w2's +100
        // runs at 1 s.
        w1.dispose()
        assertSame(EmptyDisposable.INSTANCE, w1.schedule { ran += 1000 })
        s.advanceTimeTo(1, SECONDS)
        assertEquals(100, ran)
    }

    @Test
    fun timedEqualityIncludesTheUnit() {
        // Equal value and amount but a different unit must differ: 1 second is not 1 millisecond.
        assertEquals(Timed("v", 1, SECONDS), Timed("v", 1, SECONDS))
        assertNotEquals(Timed("v", 1, SECONDS), Timed("v", 1, MILLISECONDS))
    }
}
