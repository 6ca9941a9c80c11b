/*
 * install returns at once while an IO coroutine creates the games folder if needed and copies into
 * it. Any exception is only printed, so a failed copy keeps whatever files it had already written.
 */
package installers

import android.content.Context
import app.eldelin.SkinsInstaller
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Copies the bundled "games" asset tree into the app's games folder, overwriting same-named files.
 */
class AssetsInstaller(private val context: Context) {
    fun install() {
        // Runs in the background with no handle, like the other installers.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The folder sits in the app's data directory, beside files rather than inside it.
                val gamesDir = File(context.filesDir.parentFile, "games")
                if (!gamesDir.exists()) {
                    gamesDir.mkdirs()
                }
                // The skins installer's asset-tree copy serves any asset folder.
                SkinsInstaller(context).copyAssetTree("games", gamesDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
