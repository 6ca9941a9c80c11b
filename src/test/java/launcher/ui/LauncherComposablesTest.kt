/*
 * Renders each of the launcher's two retry button contents inside a Material 3 Button in a 200 by
 * 100 scene, and checks that the button carries the single text Retry.
 */
package launcher.ui

import android.app.Application
import androidx.compose.material3.Button
import androidx.compose.ui.ImageComposeScene
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.buttons
import ui.texts

// A plain Application: no Koin is started.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class LauncherComposablesTest {
    @Test
    fun bothRetryContentsShowRetryInAButton() {
        // Both contents are expected to render alike, so one loop covers them, with a fresh scene
        // for each.
        for (content in listOf(LauncherComposables.retryButtonFirst, LauncherComposables.retryButtonSecond)) {
            val scene = ImageComposeScene(200, 100) { Button(onClick = {}, content = content) }
            scene.render()
            assertEquals(listOf("Retry"), scene.buttons().single().texts())
            scene.close()
        }
    }
}
