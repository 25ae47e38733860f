package com.tech.imageLoder;

import android.content.Context;

/**
 * Image loader of the video list. Its only caller builds it and loads the images with Glide, so
 * all it does is open the FileCache its images belong to: the image cache, or with isTestFile the
 * test content directory.
 */
public class ImageLoader {

    private final FileCache fileCache;

    public ImageLoader(Context context, boolean isTestFile) {
        fileCache = isTestFile ? new FileCache(context, "") : new FileCache(context);
    }
}
