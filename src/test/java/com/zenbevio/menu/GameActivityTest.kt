/*
 * Drives GameActivity through its launcher screen: the first frame shows the logo, a fetch runs,
 * and on success the activity starts EldeLinActivity, the shop. awaitShop alternates looper time
 * with short real sleeps so work on other threads can finish, then returns the class of the first
 * activity started. The failure test shares one LauncherViewModel with the screen through Koin,
 * pushes an exception into it, and taps the retry button.
 */
package com.zenbevio.menu

import android.os.Looper.getMainLooper
import android.os.SystemClock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.pointer.PointerEventType
import app.eldelin.EldeLinActivity
import com.zenbevio.menu.data.model.LoadStatus
import java.io.File
import java.io.IOException
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import launcher.ui.LauncherViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.LauncherRepository
import ui.buttons
import ui.nodes
import ui.texts

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    /**
     * Built on first use; tearDown destroys it and stops Koin so the next test starts fresh.
     */
    private val controller by lazy { Robolectric.buildActivity(GameActivity::class.java) }
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
        stopKoin()
    }

    /**
     * Frame time in nanoseconds from the uptime clock, which Robolectric advances with the looper,
     * so each frame sees the time the looper has reached.
     */
    private fun frame() = activity.composeScene!!.render(SystemClock.uptimeMillis() * 1_000_000)

    /** Runs frames on the main looper (and lets the IO fetch finish) until the shop is started. */
    private fun awaitShop(): String {
        // Up to 300 rounds of 16 ms looper time, about 4.8 s, each with a 2 ms real sleep so the
        // IO fetch can complete.
        repeat(300) {
            shadowOf(activity).nextStartedActivity?.let { return it.component!!.className }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
        }
        throw AssertionError("shop not started")
    }

    @Test
    fun showsLogoThenFetchesAndOpensShop() {
        controller.setup()
        val image = frame()
        File("/tmp/launcher-screen.png").writeBytes(image.encodeToData()!!.bytes)
        // The logo's yellow centre sits in the middle of the screen.
        assertEquals(Color(255, 214, 0), image.toComposeImageBitmap().toPixelMap()[image.width / 2, image.height / 2])
        assertEquals(EldeLinActivity::class.java.name, awaitShop())
    }

    @Test
    fun failureShowsErrorAndRetryFetchesAgain() {
        // The screen gets this view model from Koin, so the test can reach it.
        val viewModel = LauncherViewModel(LauncherRepository())
        // factory returns the same instance every time, so whatever the screen resolves is this
        // object.
        loadKoinModules(module { factory { viewModel } })
        controller.setup()
        // Lets the first fetch succeed, so the error below replaces a loaded state.
        awaitShop()
        // Goes through the view model's exception handler as a failing fetch would, with no
        // network failure needed.
        LauncherViewModel.LauncherExceptionHandler(viewModel).handleException(EmptyCoroutineContext, IOException("offline"))
        // 50 ms of looper time lets the screen recompose with the error state before it is
        // searched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        val scene = activity.composeScene!!
        File("/tmp/launcher-error.png").writeBytes(frame().encodeToData()!!.bytes)
        assertTrue(scene.nodes().any { it.texts() == listOf("An error occurred. Please try again.") })

        // The error screen has exactly one button, and tapping its centre starts the retry.
        val retry = scene.buttons().single().boundsInRoot.center
        scene.sendPointerEvent(PointerEventType.Press, retry)
        scene.sendPointerEvent(PointerEventType.Release, retry)
        // The click resets the status to DEFAULT at once, before the new fetch has produced
        // anything.
        assertEquals(LoadStatus.DEFAULT, viewModel.uiState.value.status)
        assertEquals(EldeLinActivity::class.java.name, awaitShop())
        assertEquals(LoadStatus.SUCCESS, viewModel.uiState.value.status)
    }
}
