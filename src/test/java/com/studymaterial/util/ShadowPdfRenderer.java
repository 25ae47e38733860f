/*
 * A Robolectric shadow that gives PdfRenderer and its Page a working constructor, page count, page
 * opening and no-op drawing. The constructor reads the whole descriptor into memory, rejects
 * content without the PDF header by throwing IOException, records the bytes in opened, and counts
 * page objects by pattern. openPage builds a real Page whose shadowed constructor does nothing,
 * and each page reports fixed 595 by 842 dimensions and leaves the destination bitmap untouched.
 * close on both the renderer and the page does nothing.
 */
package com.studymaterial.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the PDF engine behind PdfRenderer, which is native code that Robolectric lacks:
 * it accepts only PDF bytes, counts their pages, and keeps the bytes it was opened with.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    /** The bytes the last renderer was opened with. */
    public static byte[] opened;

    @RealObject
    private PdfRenderer realRenderer;
    private int pages;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1, so files of any size are taken whole.
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
        }
        // ISO-8859-1 maps every byte to one char, so binary content survives the conversion and
        // the header test and pattern see the raw bytes.
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("file not in PDF format");
        }
        // Set only after the header check, so a rejected file leaves the previous renderer's bytes
        // in place.
        opened = bytes.toByteArray();
        // Matches "/Type /Page" at a word end and not followed by s, so the "/Type /Pages" tree
        // node is skipped; limit -1 keeps trailing pieces, so n matches give n+1 pieces: one Pages
        // node and two Page objects yield 3 pieces and 2 pages.
        pages = text.split("/Type /Page\\b(?!s)", -1).length - 1;
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Builds the real Page through its constructor with this renderer and the index; no range
        // check is made, so any index gives a page.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A page of A4 size that draws nothing. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
