/*
 * Copies every file under the app's "resources" asset folder into a resource_packs directory
 * beside the app's files directory, keeping the folder layout. install starts the copy on an
 * IO-dispatcher coroutine and returns at once, so callers cannot tell when it finishes or whether
 * it worked; failures only reach the stack trace. copyAssetTree walks the tree depth-first and
 * creates each subfolder before recursing into it.
 */
package app.eldelin

import android.content.Context
import com.mojang.minecraftpe.FileUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResourcesInstaller(private val context: Context) {

    // Recursively copies an asset folder into destDir; empty or unlistable entries are treated as files.
    private fun copyAssetTree(assetPath: String, destDir: File) {
        try {
            val files = context.assets.list(assetPath)
            if (files != null) {
                for (filename in files) {
                    val fullPath = "$assetPath/$filename"
                    val dest = File(destDir, filename)
                    // A second list call on the child decides file versus folder; an empty folder
                    // also lists as empty and so falls into the file branch.
                    val subFiles = context.assets.list(fullPath)
                    if (subFiles.isNullOrEmpty()) {
                        // A file that fails to copy is reported and skipped; the rest still copy.
                        try {
                            context.assets.open(fullPath).use { input ->
                                FileUtils.copyStreamToFile(dest, input)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        // The folder must exist before the recursive call writes its children into
                        // it.
                        dest.mkdirs()
                        copyAssetTree(fullPath, dest)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun install() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // filesDir.parentFile is the app's data root, so this resolves to that root plus
                // games/com.mojang/resource_packs.
                val resDir = File(context.filesDir.parentFile, "games/com.mojang/resource_packs")
                if (!resDir.exists()) {
                    resDir.mkdirs()
                }
                copyAssetTree("resources", resDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
