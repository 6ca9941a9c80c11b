/*
 * Extracts a zip archive into a destination folder, creating missing folders. unzip visits entries
 * in archive order and streams each file through copyStream in 4096-byte chunks, overwriting
 * existing files. Entries whose canonical path leaves the destination are dropped.
 */
package app.eldelin

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile

object ZipHelper {

    private const val BUFFER_SIZE = 4096

    private fun copyStream(input: InputStream, file: File) {
        BufferedOutputStream(FileOutputStream(file)).use { output ->
            val buffer = ByteArray(BUFFER_SIZE)
            var count: Int
            // Only the count actually read is written, so a short final chunk adds no stale buffer
            // bytes.
            while (input.read(buffer).also { count = it } != -1) {
                output.write(buffer, 0, count)
            }
        }
    }

    fun unzip(zipFilePath: File, destDirectory: File) {
        if (!destDirectory.exists()) {
            destDirectory.mkdirs()
        }

        // The trailing separator stops a sibling such as /data/out2 from passing the prefix check
        // for /data/out.
        val destRoot = destDirectory.canonicalPath + File.separator
        ZipFile(zipFilePath).use { zipFile ->
            for (entry in zipFile.entries()) {
                val destFile = File(destDirectory, entry.name)
                // Skip entries that would resolve outside the destination directory
                if (!destFile.canonicalPath.startsWith(destRoot)) {
                    continue
                }
                if (!entry.isDirectory) {
                    // A file entry may come before, or without, its directory entry, so its parent
                    // folders are made here.
                    destFile.parentFile?.mkdirs()
                    zipFile.getInputStream(entry).use { input ->
                        copyStream(input, destFile)
                    }
                } else {
                    destFile.mkdirs()
                }
            }
        }
    }
}
