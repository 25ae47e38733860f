/*
 * Shows one file-type content item: its HTML description, a button to download or open its
 * attachment, and, when opened from a chapter, a menu entry listing that chapter's other contents.
 * onCreate reads the intent extras, and initData uses them to set the title and text and to decide
 * whether the attachment is already stored. The button starts FileContentClass, whose listener
 * reports a start (1), progress (2) and completion (3) that drive the progress dialog built in
 * onCreateDialog.
 */
package com.studymaterial.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.studymaterial.util.CustomPopupStudyContent;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.ViewModel.FileContentViewModel;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.File;

public class BookletFileContentActivity extends ParentActivity {
    TextView contenttext;
    private Button downloadbtn;
    private String filelink, content, title = "";
    private File direct;
    /**
     * Dialog id passed to showDialog and dismissDialog and matched in onCreateDialog.
     */
    private final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private ProgressDialog mProgressDialog;
    private ActionBar actionBar;
    CustomPopupStudyContent custompopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.filecontent);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        Display display = getWindowManager().getDefaultDisplay();

        // Directory where attachments are stored, used both for the download target and for the
        // already-downloaded check.
        direct = CommonUtils.getstudymaterialFile(BookletFileContentActivity.this);

        contenttext = (TextView) findViewById(R.id.file_content);
        downloadbtn = (Button) findViewById(R.id.attachment);
        filelink = getIntent().getStringExtra("fileNameLink");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("contenttitle");

        // The popup gets the screen width and the chapter id, -1 when none was passed.
        custompopup = new CustomPopupStudyContent(BookletFileContentActivity.this, display.getWidth(),
                getIntent().getIntExtra("chapterId", -1));

        // Runs after the extras are read, because it reads title, content and filelink.
        initData();

        downloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The file name is the last path segment: a/b/notes.pdf gives notes.pdf, and a
                // link with no slash gives an empty name.
                String[] separated = filelink.split("/");
                final String finalFilename = (separated.length > 1) ? separated[separated.length - 1] : "";
                new FileContentClass(BookletFileContentActivity.this, finalFilename, direct, filelink, new FileContentClass.fileContentListener() {
                    @Override
                    public void fileDownload(FileContentViewModel.FileContentDataModel fileContentDataModel) {
                        if (fileContentDataModel != null) {
                            if (fileContentDataModel.asyncType == 1) {
                                // showDialog runs onCreateDialog the first time, which creates
                                // mProgressDialog before its progress is set.
                                showDialog(DIALOG_DOWNLOAD_PROGRESS);
                                mProgressDialog.setProgress(0);
                            } else if (fileContentDataModel.asyncType == 2) {
                                mProgressDialog.setProgress(fileContentDataModel.progressValue);
                            } else if (fileContentDataModel.asyncType == 3) {
                                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
                                File nameFile = new File(direct, finalFilename);
                                // The button switches to open only when the stored file is at
                                // least the size the download reported.
                                if (nameFile.exists() && (nameFile.length() >= fileContentDataModel.fileSize)) {
                                    downloadbtn.setText(R.string.open_file);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    private void initData() {

        actionBar.setTitle(title);

        // The literal text null counts as no description.
        if (content != null && !content.equalsIgnoreCase("null"))
            contenttext.setText(Html.fromHtml(content));
        else
            contenttext.setText(R.string.no_description);

        if (filelink != null && !filelink.equalsIgnoreCase("") && !filelink.equalsIgnoreCase("null"))
            downloadbtn.setVisibility(View.VISIBLE);
        else
            downloadbtn.setVisibility(View.GONE);

        String filename_temp = "";

        // With no slash, lastIndexOf returns -1, so the whole link becomes the name.
        if (filelink != null)
            filename_temp = filelink.substring(filelink.lastIndexOf('/') + 1);

        // Names containing pdf are looked up with an encrypt prefix, so notes.pdf is checked as
        // encryptnotes.pdf in the storage directory.
        if (filename_temp.toLowerCase().contains("pdf")) {
            filename_temp = "encrypt" + filename_temp;
        }

        File filetem = new File(direct.getAbsolutePath(), filename_temp);

        if (direct.exists() && filetem.exists()) {
            downloadbtn.setText(R.string.open_file);
        }


    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file..");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the dialog stays until completion dismisses it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Opened from a chapter, the screen offers the chapter's other contents in the popup.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getIntExtra("chapterId", -1) != -1) {
            getMenuInflater().inflate(R.menu.file_content_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        }
        // Opens the popup listing the chapter's other contents; this item exists only when a
        // chapter id was passed.
        if (item.getItemId() == R.id.action_chapter_contents) {
            custompopup.popupChapterContentList();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
