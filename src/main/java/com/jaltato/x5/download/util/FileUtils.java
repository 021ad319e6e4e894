/*
 * Copies a stream to a file in 4096-byte chunks.
 */
package com.jaltato.x5.download.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Copies the whole stream into the file, creating its parent folders, and closes both streams.
     */
    public static void writeToFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        // A bare relative name has no parent. If mkdirs fails, nothing checks it here; the failure
        // shows up as the FileNotFoundException from FileOutputStream.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 only at the end of the stream, and each pass writes just the len
            // bytes that were read.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Runs on success and on failure alike, closing the file before the input.
            out.close();
            in.close();
        }
    }
}
