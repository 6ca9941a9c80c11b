package installers

import android.content.Context
import com.mojang.minecraftpe.FileUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Copies the bundled "games" asset tree into the app's games folder, overwriting same-named files.
 */
class AssetsInstaller(private val context: Context) {

    // Recursively copies an asset folder into destDir; empty or unlistable entries are treated as files.
    private fun copyAssetTree(assetPath: String, destDir: File) {
        try {
            val files = context.assets.list(assetPath) ?: return
            for (filename in files) {
                val fullPath = "$assetPath/$filename"
                val dest = File(destDir, filename)
                val subFiles = context.assets.list(fullPath)
                if (subFiles.isNullOrEmpty()) {
                    context.assets.open(fullPath).use { input ->
                        FileUtils.copyStreamToFile(dest, input)
                    }
                } else {
                    dest.mkdirs()
                    copyAssetTree(fullPath, dest)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun install() {
        // Runs in the background with no handle, like the other installers.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val gamesDir = File(context.filesDir.parentFile, "games")
                if (!gamesDir.exists()) {
                    gamesDir.mkdirs()
                }
                copyAssetTree("games", gamesDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
