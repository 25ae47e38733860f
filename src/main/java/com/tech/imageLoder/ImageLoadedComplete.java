package com.tech.imageLoder;

/**
 * Told when one ImageDownLoader download has finished: path is the saved file's absolute path,
 * or "NA" when the download failed.
 */
public interface ImageLoadedComplete {

    void loadedComplete(String path);
}
