/*
 * Pins down small rule and callback helpers: when ThresholdCriterion matches a Sample and when it
 * is enabled, the defaults of Options, how TimeSource switches between a fixed clock and the
 * system clock, and what the callback adapters return and how often they run their lambdas.
 */
package app.rules

import app.callbacks.ActionReturningTrue
import app.callbacks.AlwaysTrueFilter
import app.callbacks.Element
import app.callbacks.TickCallbackAdapter
import app.mode.Mode
import app.sampling.Reading.Missing
import app.sampling.Reading.Value
import app.sampling.Sample
import events.TimedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun thresholdNeedsBothReadingsOver100AndASource() {
        val criterion = ThresholdCriterion(object : Source {})
        // From these cases, the second reading must be over 100 and the first must be over 100 or
        // Missing; 100 itself does not count as over.
        assertTrue(criterion.matches(Sample(Value(101), Value(500))))
        assertTrue(criterion.matches(Sample(Missing, Value(101))))
        assertFalse(criterion.matches(Sample(Value(500), Value(100))))
        assertFalse(criterion.matches(Sample(Value(100), Missing)))
        // Being enabled follows whether a Source was given: an empty Source enables the criterion,
        // null does not.
        assertTrue(criterion.isEnabled())
        assertFalse(ThresholdCriterion(null).isEnabled())
    }

    @Test
    fun optionsDefaultsAndTimeSource() {
        assertEquals(Options(true, true, true, 4, Mode.RESPECT_PERFORMANCE), Options())
        TimeSource.setFixedTime(42)
        assertEquals(42, TimeSource.now())
        val before = System.currentTimeMillis()
        // Switching back to the wall clock keeps the fixed 42 from staying in force; now() is then
        // bounded by readings taken before and after.
        TimeSource.useSystemTime()
        assertTrue(TimeSource.now() in before..System.currentTimeMillis())
    }

    @Test
    fun callbacksAdaptAsTheirDocsSay() {
        var calls = 0
        assertTrue(ActionReturningTrue { calls++ }())
        assertTrue(AlwaysTrueFilter(object : Element {}))
        val tick = TickCallbackAdapter { calls++ }
        tick(object : TimedEvent {})
        tick(object : TimedEvent {})
        // One call through ActionReturningTrue plus two ticks makes 3; AlwaysTrueFilter returns
        // true without any lambda to run.
        assertEquals(3, calls)
    }
}
