/*
 * Unpacks world archives into games/com.mojang/minecraftWorlds under the parent of the app's files
 * directory, on a background IO coroutine that returns at once. install copies the bundled
 * mapas/worlds.zip asset to a cache file, unzips it and deletes the copy. installFromDownloaded
 * unzips a caller-supplied file and leaves it in place. Failures are caught and only printed or
 * logged.
 */
package app.eldelin

import android.content.Context
import android.util.Log
import com.mojang.minecraftpe.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class MapsInstaller(private val context: Context) {
    public fun install() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val oldWorldsZip: File = File(context.getCacheDir(), "worlds.zip")
                val targetDir: File =
                    File(
                        context.getFilesDir().getParentFile(),
                        "games/com.mojang/minecraftWorlds"
                    )
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }

                // The asset stream is first written to a real file because ZipHelper.unzip is
                // given a File.
                context.getAssets().open("mapas/worlds.zip").use { input -> FileUtils.writeStreamToFile(oldWorldsZip, input) }

                ZipHelper.unzip(oldWorldsZip, targetDir)
                // Reached only when unzip succeeds; on an exception the cached zip stays behind.
                oldWorldsZip.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    public fun installFromDownloaded(worldsZip: File) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (!worldsZip.exists()) {
                    Log.e("MapsInstaller", "No downloaded map found at: " + worldsZip.getAbsolutePath())
                    return@launch
                }

                val targetDir: File =
                    File(
                        context.getFilesDir().getParentFile(),
                        "games/com.mojang/minecraftWorlds"
                    )
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }

                // Unlike install, the source zip is not deleted afterwards.
                ZipHelper.unzip(worldsZip, targetDir)
            } catch (e: Exception) {
                Log.e("MapsInstaller", "Error installing downloaded map", e)
            }
        }
    }
}
