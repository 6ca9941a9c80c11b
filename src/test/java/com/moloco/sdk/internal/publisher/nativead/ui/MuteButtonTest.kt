/*
 * Renders the two mute button composables into an off-screen Compose scene and checks, by pixel
 * colour, which icon shows before and after a tap. scene() wraps a button in a full-size box with
 * the test application as LocalContext. shown() renders the next frame and classifies the pixel at
 * the button's centre, and tap() presses and releases there. muted is Compose state, so a callback
 * that changes it makes the next render show the other icon.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService.Interaction.Button
import org.jetbrains.skia.Bitmap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MuteButtonTest {
    @After
    fun stop() = stopKoin()

    /**
     * Read inside the composition, so each write from a button callback causes a recomposition on
     * the next render.
     */
    private var muted by mutableStateOf(true)
    /**
     * Frame counter; each render comes 16 ms after the last, so any animation in the button moves
     * forward between checks.
     */
    private var frame = 0L

    /** Renders [button] in a 100 px box; the button (32 px, 8 px from the top end) is centred at (76, 24). */
    private fun scene(button: @Composable BoxScope.() -> Unit) = ImageComposeScene(100, 100) {
        // Provides LocalContext explicitly, since the scene is not hosted in an activity.
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
            Box(Modifier.fillMaxSize()) { button() }
        }
    }

    /** Which image shows at the button's centre: ic_mute is red, ic_unmute green (a focus tint may darken either). */
    private fun ImageComposeScene.shown(): String {
        // The colour is a packed ARGB int, with red in bits 16 to 23 and green in bits 8 to 15.
        // For example, 0xFFC00000 gives red 192 and green 0, so mute. A pixel where neither
        // channel is over twice the other counts as none.
        val colour = Bitmap.makeFromImage(render(frame++ * 16_000_000)).getColor(76, 24)
        val red = colour shr 16 and 255
        val green = colour shr 8 and 255
        return if (red > 2 * green) "mute" else if (green > 2 * red) "unmute" else "none"
    }

    private fun ImageComposeScene.tap() {
        sendPointerEvent(PointerEventType.Press, Offset(76f, 24f))
        sendPointerEvent(PointerEventType.Release, Offset(76f, 24f))
    }

    @Test
    fun nativeVideoMuteButtonRendersAndToggles() {
        val reported = mutableListOf<Button.Type>()
        val scene = scene {
            // Called as a Java caller does: Kotlin would hand this @Composable Java method a second composer.
            val button = NativeVideoMuteButtonKt::class.java.getMethod("nativeVideoMuteButton", Composer::class.java, Int::class.java)
                .invoke(null, currentComposer, 0) as ComposableLambda
            // The reporter lambda collects each Button.Type and the setter writes muted, so a tap
            // shows both in reported and in the next frame.
            button(this, muted, true, { _: Button, type: Button.Type -> reported += type }, { it: Boolean -> muted = it }, currentComposer, 0)
        }
        assertEquals("mute", scene.shown())
        scene.tap()
        // Exactly one report per tap, naming the action the tap performs.
        assertEquals(listOf(Button.Type.UNMUTE), reported)
        assertEquals("unmute", scene.shown())
        scene.close()
    }

    @Test
    fun holderMuteButtonRendersAndToggles() {
        val scene = scene {
            // This variant takes a plain toggle instead of a setter, so the lambda flips muted
            // itself; two taps return to the first icon.
            MuteButtonHolderKt.getMuteButton().invoke(this, muted, { muted = !muted }, currentComposer, 0)
        }
        assertEquals("mute", scene.shown())
        scene.tap()
        assertEquals("unmute", scene.shown())
        scene.tap()
        assertEquals("mute", scene.shown())
        scene.close()
    }
}
