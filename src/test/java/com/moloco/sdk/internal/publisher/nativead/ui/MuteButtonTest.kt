package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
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
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MuteButtonTest {
    @After
    fun stop() = stopKoin()

    private val muteColour = 0xFFD32F2F.toInt()
    private val unmuteColour = 0xFF388E3C.toInt()
    private var muted by mutableStateOf(true)
    private var frame = 0L

    /** Renders [button] in a 100 px box; the button (32 px, 8 px from the top end) is centred at (76, 24). */
    private fun scene(button: @Composable BoxScope.() -> Unit) = ImageComposeScene(100, 100) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
            Box(Modifier.fillMaxSize()) { button() }
        }
    }

    private fun ImageComposeScene.centre() = Bitmap.makeFromImage(render(frame++ * 16_000_000)).getColor(76, 24)

    private fun ImageComposeScene.tap() {
        sendPointerEvent(PointerEventType.Press, Offset(76f, 24f))
        sendPointerEvent(PointerEventType.Release, Offset(76f, 24f))
        sendPointerEvent(PointerEventType.Move, Offset(0f, 0f))
    }

    @Test
    fun nativeVideoMuteButtonRendersAndToggles() {
        val reported = mutableListOf<Button.Type>()
        val scene = scene {
            // Called as a Java caller does: Kotlin would hand this @Composable Java method a second composer.
            val button = NativeVideoMuteButtonKt::class.java.getMethod("nativeVideoMuteButton", Composer::class.java, Int::class.java)
                .invoke(null, currentComposer, 0) as Function7<BoxScope, Boolean, Boolean, (Button, Button.Type) -> Unit, (Boolean) -> Unit, Composer, Int, Unit>
            button(this, muted, true, { _, type -> reported += type }, { muted = it }, currentComposer, 0)
        }
        assertEquals(muteColour, scene.centre())
        scene.tap()
        assertEquals(listOf(Button.Type.UNMUTE), reported)
        assertEquals(unmuteColour, scene.centre())
        scene.close()
    }

    @Test
    fun holderMuteButtonRendersAndToggles() {
        val scene = scene {
            MuteButtonHolderKt.getMuteButton().invoke(this, muted, { muted = !muted }, currentComposer, 0)
        }
        assertEquals(muteColour, scene.centre())
        scene.tap()
        assertEquals(unmuteColour, scene.centre())
        scene.tap()
        assertEquals(muteColour, scene.centre())
        scene.close()
    }
}
