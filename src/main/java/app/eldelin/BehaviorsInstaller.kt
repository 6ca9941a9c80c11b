/*
 * Copies the bundled behaviors asset tree into games/com.mojang/behavior_packs under the parent of
 * the app's files directory. install launches a background coroutine on the IO dispatcher and
 * returns at once. copyAssets walks the asset tree depth-first, creating each directory before
 * recursing into it and streaming each file through FileUtils.writeStreamToFile.
 */
package app.eldelin

import android.content.Context
import android.content.res.AssetManager
import com.mojang.minecraftpe.FileUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class BehaviorsInstaller(private val context: Context) {
    // Recursively copies the asset directory at assetPath into outDir.
    private fun copyAssets(assetPath: String, outDir: File) {
        // An IOException in listing ends the loop for this directory and is only printed; files
        // already copied remain. A file that fails to copy is printed and skipped.
        try {
            val assetManager: AssetManager = context.getAssets()
            val files: Array<String> = assetManager.list(assetPath) ?: return
            for (filename: String in files) {
                val fullAssetPath: String = "$assetPath/$filename"
                val outFile: File = File(outDir, filename)
                val subFiles: Array<String>? = assetManager.list(fullAssetPath)
                // AssetManager lists no children for a plain file, so a null or empty listing is
                // treated as a file to copy.
                if (subFiles == null || subFiles.isEmpty()) {
                    try {
                        context.getAssets().open(fullAssetPath).use { inputStream ->
                            FileUtils.writeStreamToFile(
                                outFile,
                                inputStream
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    outFile.mkdirs()
                    copyAssets(fullAssetPath, outFile)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    public fun install() {
        // Each call makes a fresh scope tied to no lifecycle, so callers cannot wait for or cancel
        // the copy.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val outDir: File = File(context.filesDir.getParentFile(), "games/com.mojang/behavior_packs")
                if (!outDir.exists()) {
                    outDir.mkdirs()
                }

                // This is the top-level asset directory name; its contents land directly in
                // outDir, not in a behaviors subfolder.
                copyAssets("behaviors", outDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
