/*
 * Gets an answer photo from the camera or the gallery, shrinks it to a JPEG and passes it to the
 * host for upload. The dialog's buttons only send request codes to the host, which calls back into
 * this class. For the camera, proceedAfterPermission creates photoFile and gives it to the host;
 * compressImage with an empty path later falls back to that same file. For the gallery, the picked
 * image is first copied into a new photoFile and then compressed. Both paths end in uploadImage,
 * and setProgess then moves the bar.
 */
package com.testcenter.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The dialog that adds an answer image to a subjective question: from the camera (after the
 * camera permission) or from the gallery. The picture is scaled down to a JPEG and handed back
 * for upload, whose progress the dialog shows.
 */
public class CameraImageSelection extends Dialog {

    /** The host's side: codes 1 check permission, 2 ask for it, 3 open settings, 4 open the gallery. */
    public interface SubjectivePaperImage {
        void sendData(int code);

        void sendFile(File file);

        void uploadImage(String path);
    }

    /**
     * Limit in pixels for the longer side of the picture; smaller pictures are not enlarged.
     */
    private static final int MAX_SIDE = 1600;

    private final Activity activity;
    private final SubjectivePaperImage listener;
    private final ProgressBar progressBar;
    /**
     * The file made most recently by either path; compressImage uses it when it is given no path.
     */
    private File photoFile;

    public CameraImageSelection(Activity activity, SubjectivePaperImage listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        setTitle("Add answer image");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        Button camera = new Button(activity);
        camera.setText("Camera");
        // Code 1 only asks the host to check the permission; the target file is not made until
        // proceedAfterPermission.
        camera.setOnClickListener(v -> listener.sendData(1));
        Button gallery = new Button(activity);
        gallery.setText("Gallery");
        gallery.setOnClickListener(v -> listener.sendData(4));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(camera);
        layout.addView(gallery);
        layout.addView(progressBar);
        setContentView(layout);
    }

    public void setProgess(long percent) {
        // The percent is cast to int against the maximum of 100 set in the constructor.
        progressBar.setProgress((int) percent);
    }

    public void dismissDialog() {
        // The isShowing check lets this be called when the dialog is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    /** The permission was refused once: explain and ask again. */
    public void grantPermission() {
        new AlertDialog.Builder(activity).setTitle("Camera permission")
                .setMessage("The camera is needed to photograph your answer.")
                .setPositiveButton("Grant", (d, w) -> listener.sendData(2))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The permission was refused for good: only the app settings can give it. */
    public void dontAskAgainPermission() {
        new AlertDialog.Builder(activity).setTitle("Camera permission")
                .setMessage("Allow the camera in the app settings to photograph your answer.")
                .setPositiveButton("Settings", (d, w) -> listener.sendData(3))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Makes the file the camera writes into. */
    public void proceedAfterPermission() {
        try {
            // Uses the app's external files directory, or internal storage when
            // getExternalFilesDir returns null.
            File dir = new File(activity.getExternalFilesDir(null) == null ? activity.getFilesDir() : activity.getExternalFilesDir(null), "answers");
            dir.mkdirs();
            photoFile = new File(dir, "answer_" + System.currentTimeMillis() + ".jpg");
            // The host writes the camera shot into this file and later calls compressImage with a
            // null or empty path to pick it up.
            listener.sendFile(photoFile);
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
        }
    }

    public void onSelectFromGalleryResult(Intent data) {
        if (data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            File dir = new File(activity.getFilesDir(), "answers");
            dir.mkdirs();
            photoFile = new File(dir, "answer_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(photoFile)) {
                byte[] buffer = new byte[8192];
                // Copies until read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The private copy is compressed and overwritten; the content URI itself is never
            // changed.
            compressImage(photoFile.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to read the image", Toast.LENGTH_SHORT).show();
        }
    }

    /** Scales the picture (path, or the camera's file when empty) to a JPEG and hands it for upload. */
    public void compressImage(String path) {
        // A null or empty path means the camera file kept in photoFile.
        File file = path == null || path.isEmpty() ? photoFile : new File(path);
        if (file == null || !file.exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // If the image cannot be decoded, the file is uploaded as it is, without scaling.
        if (bitmap != null) {
            // Example: 4000x3000 gives scale 1600/4000 = 0.4, so 1600x1200. For 800x600 the ratio
            // is 2, so min keeps the scale at 1 and only re-encodes the image.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // Math.max(1, ...) keeps each side at least one pixel for very narrow images.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            boolean written;
            // Writes over the source file, so the uploaded path holds the scaled JPEG at quality
            // 80.
            try (OutputStream out = new FileOutputStream(file)) {
                written = scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception e) {
                e.printStackTrace();
                written = false;
            }
            // A failed encode or write stops the flow before upload.
            if (!written) {
                Toast.makeText(activity, "Unable to read the image", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        listener.uploadImage(file.getPath());
    }
}
