// Stand-in for AndroidX's ComponentActivity.setContent (not served here): runs the composition in Compose desktop's ImageComposeScene.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers

/** Composes [content] at the window's size (the display) and renders a frame every 16 ms on the main looper until destroy. */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val metrics = resources.displayMetrics
    val scene = ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density), Dispatchers.Main) {
        CompositionLocalProvider(LocalContext provides this) { content() }
    }
    composeScene = scene
    val handler = Handler(Looper.getMainLooper())
    handler.post(object : Runnable {
        override fun run() {
            if (composeScene !== scene) return
            // Frames come from this 16 ms main-looper loop, unlike Compose Android, where
            // Choreographer drives them.
            scene.render(SystemClock.uptimeMillis() * 1_000_000)
            handler.postDelayed(this, 16)
        }
    })
}
