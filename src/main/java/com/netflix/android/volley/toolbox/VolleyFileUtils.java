/*
 * Loads a whole file into memory after checking that it exists, is not a directory and is
 * readable. readFileBytes strips a leading match of filePathPrefixPattern from the given string
 * and opens the file through openFile. It then copies the file through a 4096-byte buffer into a
 * ByteArrayOutputStream. The error message parts are static strings filled when the class loads.
 */
package com.netflix.android.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VolleyFileUtils {
    static String directoryErrorSuffix;
    static String fileErrorPrefix;
    static String filePathPrefixPattern;
    static String notFoundErrorSuffix;
    static String unreadableErrorSuffix;

    /**
     * The checks run in this order: a missing file throws FileNotFoundException, then a directory
     * or an unreadable file throws IOException. Each message is a prefix, the file, then a suffix.
     */
    public static FileInputStream openFile(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(fileErrorPrefix + file + notFoundErrorSuffix);
        } else if (file.isDirectory()) {
            throw new IOException(fileErrorPrefix + file + directoryErrorSuffix);
        } else if (!file.canRead()) {
            throw new IOException(fileErrorPrefix + file + unreadableErrorSuffix);
        } else {
            return new FileInputStream(file);
        }
    }

    public static byte[] readFileBytes(String fileUri) throws IOException {
        FileInputStream fis = null;
        // replaceFirst treats the pattern as a regular expression and removes only its first
        // match.
        File file = new File(fileUri.replaceFirst(filePathPrefixPattern, ""));
        try {
            fis = openFile(file);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int n = fis.read(buffer);
                // read returns -1 at end of stream; returning from inside the try still runs the
                // finally block, which closes the stream.
                if (-1 == n) {
                    return bytestream.toByteArray();
                }
                bytestream.write(buffer, 0, n);
            }
        } finally {
            if (fis != null) {
                try {
                    // Close failures are swallowed so they do not replace the returned bytes or an
                    // exception already in flight.
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    static {
        initMessages(false);
    }

    /**
     * Passing true just repeats the same assignments after the recursive call.
     */
    public static void initMessages(boolean z) {
        if (z) {
            initMessages(false);
        }
        fileErrorPrefix = ControlledInputStream.decode("");
        notFoundErrorSuffix = ControlledInputStream.decode("");
        unreadableErrorSuffix = ControlledInputStream.decode("");
        directoryErrorSuffix = ControlledInputStream.decode("");
        filePathPrefixPattern = ControlledInputStream.decode("");
    }
}
