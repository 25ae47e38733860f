package com.tech.imageLoder;

import android.content.Context;
import android.net.Uri;

import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where downloaded images are kept on the device, one file per image URL.
 *
 * Test images whose URL starts with testbaseurl keep their path below it, under
 * CommonUtils.getTestFileContentPath(context, ""), so question HTML can point at them by
 * replacing testbaseurl with that directory. Other test images go to the test's own directory,
 * CommonUtils.getTestFileContentPath(context, testId). Images not tied to a test go to
 * files/ImageCache.
 */
public class FileCache {

    /**
     * Base address of the test question images. Question HTML names its images under it, and the
     * result screens replace it (as a regular expression) with the local test content directory.
     */
    public static final String testbaseurl = "https://api.onlinetests.example/";

    private final Context context;
    /** Directory of getFilewithExtension: the image cache, or the test's directory. */
    private final File cacheDir;

    public FileCache(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File base = this.context.getExternalFilesDir(null);
        if (base == null) {
            base = this.context.getFilesDir();
        }
        cacheDir = new File(base, "ImageCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public FileCache(Context context, String testId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        cacheDir = CommonUtils.getTestFileContentPath(this.context, testId);
    }

    /**
     * The cache file of url for the owner id (a question or content id), named
     * "&lt;id&gt;_&lt;hash of url&gt;" plus the URL's file extension, such as ".png".
     */
    public File getFilewithExtension(String url, String id) {
        String owner = id == null ? "" : id.replaceAll("[^A-Za-z0-9_-]", "_");
        File file = new File(cacheDir, owner + "_" + hash(url) + extension(url));
        makeParent(file);
        return file;
    }

    /**
     * The file of a test image. A URL under testbaseurl keeps its path below it, inside
     * CommonUtils.getTestFileContentPath(context, ""); for example
     * testbaseurl + "Images/q1.png" gives TestContent/Images/q1.png. Any other URL gives
     * TestContent/&lt;testId&gt;/&lt;hash of url&gt; plus its extension.
     */
    public File getTestFile(String url, String testId) {
        String relative = pathBelowTestBase(url);
        File file;
        if (relative != null) {
            file = new File(CommonUtils.getTestFileContentPath(context, ""), relative);
        } else {
            file = new File(CommonUtils.getTestFileContentPath(context, testId), hash(url) + extension(url));
        }
        makeParent(file);
        return file;
    }

    /**
     * The decoded path of url after testbaseurl, without query or fragment; null when url is not
     * under testbaseurl or the path would leave the directory.
     */
    private static String pathBelowTestBase(String url) {
        if (url == null || !url.startsWith(testbaseurl)) {
            return null;
        }
        String rest = url.substring(testbaseurl.length());
        int cut = indexOfAny(rest, '?', '#');
        if (cut >= 0) {
            rest = rest.substring(0, cut);
        }
        rest = Uri.decode(rest);
        if (rest.isEmpty() || rest.startsWith("/") || rest.endsWith("/") || rest.contains("\\")) {
            return null;
        }
        for (String segment : rest.split("/")) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
                return null;
            }
        }
        return rest;
    }

    /** The extension of the URL's last path segment, such as ".jpg", or "" when it has none. */
    private static String extension(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int cut = indexOfAny(path, '?', '#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        String ext = name.substring(dot + 1);
        return ext.matches("[A-Za-z0-9]{1,5}") ? "." + ext.toLowerCase() : "";
    }

    private static String hash(String url) {
        String text = url == null ? "" : url;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    private static int indexOfAny(String text, char first, char second) {
        int a = text.indexOf(first);
        int b = text.indexOf(second);
        if (a < 0) {
            return b;
        }
        return b < 0 ? a : Math.min(a, b);
    }

    private static void makeParent(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
