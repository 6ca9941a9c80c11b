// Stand-in for the game's FileUtils (the game is a host program, not to be had here): writes a stream to a file.
package com.mojang.minecraftpe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
    public static void writeStreamToFile(File file, InputStream stream) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void copyStreamToFile(File file, InputStream stream) throws IOException {
        writeStreamToFile(file, stream);
    }
}
