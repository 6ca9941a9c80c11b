/*
 * Renders ProgressBar in a 40 by 40 image scene for twelve frames and counts the pixels exactly
 * equal to the opaque orange in each frame. The bar passes only if every frame has some orange and
 * the counts take at least three distinct values, which shows it changes over time and does not
 * merely switch between two looks.
 */
package ui.progress

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: no Koin is started.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ProgressBarTest {
    @Test
    fun orangeBarChangesOverFrames() {
        val scene = ImageComposeScene(40, 40) { ProgressBar(Modifier.fillMaxSize()) }
        val orange = Color(0xFFFFAC1C).toArgb()
        val counts = (1..12).map { frame ->
            Thread.sleep(40)
            // Frame times run in nanoseconds, 40 ms apart: frame 1 is 40_000_000 and frame 12 is
            // 480_000_000.
            scene.render(frame * 40_000_000L).toComposeImageBitmap().toPixelMap().buffer.count { it == orange }
        }
        scene.close()
        // The counts list is the failure message, so a failing run shows each frame's count.
        assertTrue(counts.toString(), counts.all { it > 0 } && counts.toSet().size > 2)
    }
}
