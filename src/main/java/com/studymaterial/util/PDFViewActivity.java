/*
 * Opens an encrypted PDF in three steps within onCreate. decrypt reads the whole file into memory,
 * and open writes the plain bytes to a temporary cache file only long enough to give PdfRenderer a
 * descriptor. showPages then draws every page as a screen-wide bitmap, stacked in a LinearLayout.
 * The renderer field holds the open document until onDestroy, and any failure leaves the message
 * view showing an error.
 */
package com.studymaterial.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.vvacademy.R;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shows a downloaded PDF, which is kept only encrypted ("encrypt" + filename in path): it is
 * decrypted with FileContentClass's key and cipher into a private temporary file that is deleted
 * as soon as the framework's PdfRenderer has it open, and its pages are drawn one under another.
 */
public class PDFViewActivity extends AppCompatActivity {

    /**
     * Null when opening failed; it is set before showPages, which reads it.
     */
    private PdfRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.pdf_view);
        String title = getIntent().getStringExtra("title");
        String fileName = getIntent().getStringExtra("filename");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
            // A null or blank title falls back to the file name.
            getSupportActionBar().setTitle(title == null || title.trim().isEmpty() ? fileName : title);
        }
        TextView message = findViewById(R.id.pdf_message);
        try {
            // The stored file is the name prefixed with encrypt, so "notes.pdf" is read from
            // <path>/encryptnotes.pdf.
            byte[] pdf = decrypt(new File(getIntent().getStringExtra("path"), "encrypt" + fileName));
            renderer = open(pdf);
            showPages(findViewById(R.id.pdf_pages));
            message.setVisibility(View.GONE);
        } catch (IOException | GeneralSecurityException | SecurityException e) {
            e.printStackTrace();
            message.setText("This file can't be opened.");
        }
    }

    private static byte[] decrypt(File encrypted) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES");
        // The key bytes must give a valid AES key length (16, 24 or 32 bytes), or init throws,
        // which onCreate catches.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(FileContentClass.FILE_KEY.getBytes(), "AES"));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        try (InputStream in = new CipherInputStream(new FileInputStream(encrypted), cipher)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                plain.write(buffer, 0, read);
            }
        }
        return plain.toByteArray();
    }

    /** PdfRenderer needs a seekable file: the plain bytes live on disk only until it is open. */
    private PdfRenderer open(byte[] pdf) throws IOException {
        File temporary = File.createTempFile("view", ".pdf", getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(temporary)) {
                out.write(pdf);
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(temporary, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                return new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException e) {
                // On failure the descriptor is closed here; on success the renderer owns it until
                // onDestroy closes the renderer.
                descriptor.close();
                throw e;
            }
        } finally {
            // Runs on success as well: the open descriptor keeps reading the data after the name
            // is removed, so the plain file stays on disk only while the renderer is being
            // created.
            temporary.delete();
        }
    }

    private void showPages(LinearLayout pages) {
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < renderer.getPageCount(); i++) {
            // try-with-resources closes each page before the next opens, since PdfRenderer allows
            // only one open page at a time.
            try (PdfRenderer.Page page = renderer.openPage(i)) {
                // Keeps the page's aspect ratio at screen width: a 612 by 792 page on a 1080-pixel
                // screen gives 1080 * 792 / 612 = 1397 pixels after integer division. Both max
                // calls guard against a zero size.
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The page is rendered onto a transparent bitmap, so white gives pages without
                // their own background a paper colour.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (renderer != null) {
            renderer.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
