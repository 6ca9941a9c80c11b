// Stand-in for AndroidX's ComponentActivity (not served here): hands on to the platform's Activity and holds the Compose scene.
package androidx.activity

import android.app.Activity
import androidx.compose.ui.ImageComposeScene

open class ComponentActivity : Activity() {
    /** The scene setContent runs the composition in (null before and after); the start and tests render frames and tap through it. */
    var composeScene: ImageComposeScene? = null

    override fun onDestroy() {
        composeScene?.close()
        composeScene = null
        super.onDestroy()
    }
}
