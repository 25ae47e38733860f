package com.tech.imageLoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helper of the image cache.
 */
public class Utils {

    private static final int BUFFER_SIZE = 8192;

    private Utils() {
    }

    /**
     * Copies everything from is to os and flushes os. Neither stream is closed.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int count;
        while ((count = is.read(buffer)) != -1) {
            os.write(buffer, 0, count);
        }
        os.flush();
    }
}
