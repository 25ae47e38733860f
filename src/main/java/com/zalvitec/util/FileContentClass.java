/*
 * Downloads one file through FileContentViewModel, checks its size when the download reports it
 * has finished, keeps PDFs only as an AES-encrypted copy prefixed "encrypt", and opens the result
 * either in PDFViewActivity or in an external viewer chosen by MIME type. The constructor does all
 * the work: it resolves the view model from the Context, which must be an AppCompatActivity and a
 * LifecycleOwner, then calls startDownload. startDownload opens an existing local copy at once.
 * Otherwise it observes the view model's LiveData and forwards each update to the caller's
 * listener; on asyncType 3 it detaches and runs checkFileDownload, which encrypts, offers to open
 * the file and reports completion.
 */
package com.zalvitec.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.studymaterial.util.PDFViewActivity;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.ViewModel.FileContentViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class FileContentClass {

    /** Key of the encrypted copies of downloaded PDFs; PDFViewActivity decrypts with it. */
    public static final String FILE_KEY = "YOUR_AES_KEY_16B";

    private String pdffileName;
    /**
     * Directory holding both the downloaded file and its "encrypt"-prefixed copy.
     */
    private File direct;
    /**
     * Used as the Activity for the view model, as the observer's lifecycle owner, and for dialogs,
     * toasts and startActivity.
     */
    private Context context;
    /**
     * Remote path handed to FileContentViewModel.downloadFile.
     */
    private String pdffilepath;
    private FileContentViewModel fileContentViewModel;


    //start download
    public FileContentClass(Context con, String fileName, File direct, String filePath, fileContentListener fileContentListener) {
        this.pdffileName = fileName;
        this.direct = direct;
        this.context = con;
        this.pdffilepath = filePath;
        fileContentViewModel = ViewModelProviders.of((AppCompatActivity) context).get(FileContentViewModel.class);
        startDownload(fileContentListener);
    }

    /**
     * Treats the download as complete only when the file exists and is at least fileSize bytes
     * long; e.g. a reported size of 2048 with 1500 bytes on disk counts as incomplete, and the
     * partial file is deleted.
     */
    private void checkFileDownload(long fileSize) {
        try {
            File fileWithinMyDir = new File(direct, pdffileName);

            if (fileWithinMyDir.exists() && fileWithinMyDir.length()>=fileSize) {
                String extension = fileWithinMyDir.getName().substring(fileWithinMyDir.getName().lastIndexOf(".") + 1);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (type == null) {
                    type = "*/*";
                }
                // encrypt runs before the dialog and removes the plain file, so for PDFs only the
                // encrypted copy stays on disk; opening a PDF then goes to PDFViewActivity rather
                // than using this File.
                if (type.toLowerCase().contains("pdf")) {
                    encrypt();
                }
                dialogBox(fileWithinMyDir, type);
                Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.download_not_complete, Toast.LENGTH_SHORT).show();
                if (fileWithinMyDir.exists()){
                    fileWithinMyDir.delete();
                }
            }
        } catch (ActivityNotFoundException | NoSuchPaddingException | NoSuchAlgorithmException | IOException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the plain file in 1 KB chunks through an AES CipherOutputStream into "encrypt"+name.
     * Closing cos writes the cipher's final block, and done is set only after that. On any failure
     * the incomplete encrypted file is deleted in finally, and the exception propagates before the
     * plain file is removed.
     */
    private void encrypt() throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        FileInputStream fis = new FileInputStream(direct.getAbsolutePath() + "/" + pdffileName);
        FileOutputStream fos = null;
        boolean done = false;
        try {
            fos = new FileOutputStream(direct.getAbsolutePath() + "/encrypt" + pdffileName);
            // Key bytes come from FILE_KEY in the platform default charset; cipher.init throws
            // InvalidKeyException unless they form a valid AES key length of 16, 24 or 32 bytes.
            SecretKeySpec sks = new SecretKeySpec(FILE_KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            CipherOutputStream cos = new CipherOutputStream(fos, cipher);
            byte[] ibuf = new byte[1024];
            int len;
            while ((len = fis.read(ibuf)) != -1) {
                cos.write(ibuf, 0, len);
            }
            cos.flush();
            cos.close();
            done = true;
        } finally {
            fis.close();
            if (fos != null) {
                fos.close();
            }
            if (!done) {
                new File(direct, "encrypt" + pdffileName).delete();
            }
        }
        // Only the encrypted copy is kept.
        new File(direct, pdffileName).delete();
    }

    /**
     * Non-cancelable confirmation; only "Yes" opens the file, and "No" just closes the dialog.
     */
    private void dialogBox(File fileWithinMyDir, String type) {
        AlertDialog.Builder fileDialogBox = new AlertDialog.Builder(context)
                .setIcon(R.drawable.alert)
                .setTitle("Do you want to open the File ?");

        fileDialogBox.setPositiveButton("Yes", (dialog, which) -> openFile(fileWithinMyDir, type));
        fileDialogBox.setNegativeButton("No", (dialog, which) -> {
            //Nothing
        });

        AlertDialog alertDialog = fileDialogBox.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * decryptedName is the name expected on disk, e.g. "notes.pdf" is looked for as
     * "encryptnotes.pdf"; the test is a substring match, so "pdf" anywhere in the name counts.
     */
    private void startDownload(fileContentListener fileContentListener) {
        String decryptedName = "";
        if (pdffileName.toLowerCase().contains("pdf")) {
            decryptedName = "encrypt" + pdffileName;
        } else {
            decryptedName = pdffileName;
        }
        File file = new File(direct.getAbsolutePath(), decryptedName);
        // A local copy skips the download entirely.
        if (direct.exists() && file.exists()) {
            String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) type = "*/*";
            openFile(file, type);
        } else {
            if (Connection.getInstance(context).isOnline()) {
                // observe delivers the LiveData's stored value immediately, so that value is
                // captured here and skipped by identity; this keeps a result from an earlier
                // download from being taken as this one's completion.
                final FileContentViewModel.FileContentDataModel initial = fileContentViewModel.getFileContentViewModel().getValue();
                Observer<FileContentViewModel.FileContentDataModel> observer = new Observer<FileContentViewModel.FileContentDataModel>() {
                    @Override
                    public void onChanged(FileContentViewModel.FileContentDataModel response) {
                        if (initial != null && response == initial) {
                            return;
                        }

                        // Every update, including null and in-progress states, reaches the
                        // listener before the completion check.
                        fileContentListener.fileDownload(response);
                       // asyncType 3 marks a finished download; the observer removes itself first
                       // so checkFileDownload runs once for this instance.
                       if(response!=null && response.asyncType==3) {
                           fileContentViewModel.getFileContentViewModel().removeObserver(this);
                           checkFileDownload(response.fileSize);
                       }
                    }
                };
                // Bound to the activity's lifecycle, so no updates arrive after it is destroyed.
                fileContentViewModel.getFileContentViewModel().observe((LifecycleOwner) context, observer);
                // The observer is registered before the download starts, so no update is missed.
                fileContentViewModel.downloadFile(pdffilepath, pdffileName, direct);
            } else {
                Toast.makeText(context,"Can't Download,Internet Connection is not Available",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The content URI from the app's "<package>.provider" FileProvider is built before the type
     * switch. A file outside the provider's configured paths therefore throws and ends in the
     * toast, even for PDFs. Types are matched by substring in order: pdf, image, document, then
     * anything else.
     */
    private void openFile(File url, String type) {
        try {
            Uri path = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", url);
            // PDFs open in-app from the stored file name and directory, not from the URI.
            if (type.contains("pdf")) {
                openPdfActivity();
            } else if (type.contains("image")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.setDataAndType(path, "image/*");
                intent = Intent.createChooser(intent, "Open Image App to view this..");
                context.startActivity(intent);
            } else if (type.contains("document")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(path, "application/msword");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent = Intent.createChooser(intent, "Open Document App to view this..");
                context.startActivity(intent);
            } else {
                Intent i_browser = new Intent(Intent.ACTION_VIEW);
                i_browser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i_browser.setDataAndType(path, type);
                i_browser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i_browser = Intent.createChooser(i_browser, "Open Content ..");
                context.startActivity(i_browser);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(context, "No viewer found to show this file", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Passes the plain file name and the directory path as extras; the title extra is a single
     * space.
     */
    private void openPdfActivity() {
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra("title", " ");
        intent.putExtra("filename", pdffileName);
        intent.putExtra("path", direct.toString());
        context.startActivity(intent);
    }

    /**
     * Receives every download update from the view model, including the final one with asyncType
     * 3.
     */
    public interface fileContentListener {
        void fileDownload(FileContentViewModel.FileContentDataModel fileContentDataModel);
    }
}
