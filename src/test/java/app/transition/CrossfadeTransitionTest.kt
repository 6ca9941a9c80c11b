/*
 * Checks which transition CrossfadeTransition.Factory picks for a result and how the crossfade it
 * builds draws over time. Target records what the transition hands it. Recording logs the alpha of
 * each draw, so the test can read the fade's progress without looking at pixels. Time moves only
 * through the paused main looper, so each draw happens at a known point in the 100 ms fade.
 */
package app.transition

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Drawable
import android.os.Looper.getMainLooper
import app.decode.DataSource
import app.drawable.CrossfadeDrawable
import app.request.ErrorResult
import app.request.ImageRequest
import app.request.SuccessResult
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrossfadeTransitionTest {
    @After
    fun stop() = stopKoin()

    /** Records the alpha it is drawn with. */
    class Recording : GradientDrawable() {
        // One alpha per draw call, in call order; a drawable that is not drawn in a frame adds
        // nothing.
        val drawn = mutableListOf<Int>()
        override fun draw(canvas: Canvas) {
            drawn += alpha
        }
    }

    /**
     * drawable is what the target shows before the transition and serves as the crossfade's start;
     * null means there is nothing to fade from.
     */
    class Target(override val drawable: Drawable?) : TransitionTarget {
        var shown: Drawable? = null
        var error = false
        override fun onSuccess(result: Drawable) {
            shown = result
        }

        override fun onError(error: Drawable?) {
            shown = error
            this.error = true
        }
    }

    private val factory = CrossfadeTransition.Factory(100)
    private val end = Recording()

    @Test
    fun errorsAndMemoryHitsTakeTheDefaultTransition() {
        val target = Target(null)
        // A memory-cache hit gets no fade: the end drawable goes straight to onSuccess.
        factory.create(target, SuccessResult(end, ImageRequest(), DataSource.MEMORY_CACHE)).transition()
        assertSame(end, target.shown)
        assertFalse(target.error)
        factory.create(target, ErrorResult(end, ImageRequest())).transition()
        assertSame(end, target.shown)
        assertTrue(target.error)
        // A zero duration is rejected as soon as the factory is built.
        assertThrows(IllegalArgumentException::class.java) { CrossfadeTransition.Factory(0) }
    }

    @Test
    fun freshSuccessCrossfadesStartIntoEnd() {
        val start = Recording()
        val target = Target(start)
        factory.create(target, SuccessResult(end, ImageRequest(), DataSource.NETWORK)).transition()
        val fade = target.shown as CrossfadeDrawable
        val canvas = Canvas()
        fade.draw(canvas)
        // Moves the looper clock halfway through the 100 ms fade; at 50 ms each alpha is 255 × 50
        // / 100 = 127.5, drawn as 127.
        shadowOf(getMainLooper()).idleFor(50, MILLISECONDS)
        fade.draw(canvas)
        // Another 60 ms puts the clock at 110 ms, past the end, so only end is drawn, at full
        // alpha, and start gets no third entry.
        shadowOf(getMainLooper()).idleFor(60, MILLISECONDS)
        fade.draw(canvas)
        assertEquals(listOf(255, 127), start.drawn)
        assertEquals(listOf(0, 127, 255), end.drawn)
    }
}
