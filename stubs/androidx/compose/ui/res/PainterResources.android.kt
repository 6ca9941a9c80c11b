// Stand-in for Compose Android's painterResource(id) (not in the desktop jars): decodes the resource's image with Skia.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.Image

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalContext.current.resources
    return remember(id) {
        val bytes = resources.openRawResource(id).use { it.readBytes() }
        // Only encoded bitmaps decode here; Compose Android also loads vector drawable XML.
        BitmapPainter(Image.makeFromEncoded(bytes).toComposeImageBitmap())
    }
}
