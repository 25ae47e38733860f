/*
 * Runs a timed subjective test paper in which the student can attach photos of answers to
 * questions. onCreate registers one LiveData observer keyed by testId and starts the section load.
 * The observer branches on viewData.type: 1 fills the section spinner and loads the first section,
 * 2 shows questions and (re)starts the clock, 3 and 4 report image upload progress and completion,
 * 5 handles the submit reply, and 6 moves the spinner. Remaining time lives in totalmiliseconds;
 * it is written on each tick, saved per test on stop, and used to work out the seconds taken at
 * submit. sectionBeans must hold the loaded sections before any spinner, preview or upload path
 * indexes it.
 */
package com.testcenter.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dashboard.Activity.Dashboard;
import com.result.Activity.Results;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.testcenter.Adapter.SubjectiveTestPlayerAdapter;
import com.testcenter.Bean.TestSectionBean;
import com.testcenter.ViewModel.SubjectivePlayerViewModel;
import com.testcenter.util.CameraImageSelection;
import com.testcenter.util.SynchTestResponseTimeBwTest;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.Bean.Question;
import com.zalvitec.prefrence.SessionManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the callback target of CameraImageSelection (sendData, sendFile, uploadImage), of its
 * own buttons and of swipe-to-refresh.
 */
public class SubjectiveTestPaperActivity extends ParentActivity
        implements CameraImageSelection.SubjectivePaperImage, View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the gallery picker that sendData(4) starts; onActivityResult hands its OK
     * result to the camera dialog.
     */
    protected static final int GALLERY_PICTURE = 1;
    /**
     * Result code, not a request code: when the preview screen returns it, onActivityResult
     * reloads the questions of the selected section.
     */
    public static final int IMAGE_PREVIEW = 3;
    /**
     * Request code for the preview screen that viewMoreClick starts.
     */
    private static final int IMAGE_PREVIEW_REQUEST = 104;
    private static final int PERMISSION_CALLBACK_CONSTANT = 101;
    /**
     * Request code for the app settings page; when that page returns, onActivityResult checks the
     * camera permission again whatever the result code.
     */
    private static final int REQUEST_PERMISSION_SETTING = 102;
    CameraImageSelection cameraImageSelection;
    /**
     * Request code for camera capture started in sendFile.
     */
    final int REQUEST_TAKE_PHOTO = 12;
    SharedPreferences mprePreferences;
    private boolean sentToSettings = false;
    private Spinner sectionSpinner;
    private SubjectivePlayerViewModel subjectivePlayerViewModel;
    private TextView offlineDataTextView, tvTime;
    private SubjectiveTestPlayerAdapter subjectiveTestPlayerAdapter;
    /**
     * Null until the first successful type 1 update; the spinner position indexes it in
     * viewMoreClick, onItemSelected, uploadImage and the preview result.
     */
    private ArrayList<TestSectionBean> sectionBeans;
    /**
     * Stores a CAMERA flag once the permission has been asked, so checkpermission can tell a first
     * request from a request the system will no longer show.
     */
    private SharedPreferences permissionStatus;
    /**
     * Row whose image button was last tapped; uploadImage receives only a path, so this supplies
     * the question row.
     */
    private int adapterPosition;

    String testId;
    private String testDuration, startDate;
    /**
     * Replaced in onCreate by the intent extra, which is false when absent. When true, the clock
     * is cancelled on pause and restarted on resume; when false, it keeps ticking in the
     * background.
     */
    private boolean IsTimerEnableInBg = true;
    /**
     * Set in onPause and cleared at the end of onResume, so onResume knows whether it follows a
     * pause.
     */
    private boolean isFromOnPaused;
    public boolean isCountDownStarted = false;
    /**
     * Remaining time in ms; -1 means neither a saved value nor a tick exists yet. Example: with
     * testDuration "30" and nothing saved, startCountDown sets it to 1,800,000.
     */
    public long totalmiliseconds = -1;
    public CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_subjective_test_paper);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("TestName"));
        ((ImageView) findViewById(R.id.back_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        offlineDataTextView = findViewById(R.id.noInternetonline);
        // Shows the offline banner from the connection state at creation; onRefresh updates it
        // later.
        boolean online = Connection.getInstance(this).isOnline();
        offlineDataTextView.setVisibility(online ? View.GONE : View.VISIBLE);
        // Holds each test's remaining time under the key "TestTime" + testId.
        mprePreferences = getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);

        testId = getIntent().getStringExtra("testId");
        IsTimerEnableInBg = getIntent().getBooleanExtra("IsTimerEnableInBg", false);
        // Minutes as text; startCountDown, submitTest and onStop parse it as a number.
        testDuration = getIntent().getStringExtra("testDuration");

        sectionSpinner = findViewById(R.id.section_spinner);
        tvTime = findViewById(R.id.tvTime);
        // Digital-style font from assets for the clock label.
        Typeface type = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        tvTime.setTypeface(type);

        RecyclerView recyclerView = findViewById(R.id.subjective_rv);

        permissionStatus = Objects.requireNonNull(getSharedPreferences("permissionStatus", Context.MODE_PRIVATE));

        // Must come after mprePreferences and testId are set, because getTestTime reads both.
        totalmiliseconds = getTestTime();

        findViewById(R.id.btn_priview).setVisibility(View.GONE);
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.btnPrev).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.font_size_image_view).setOnClickListener(this);

        // Starts with an empty list; a type 2 update fills it.
        subjectiveTestPlayerAdapter = new SubjectiveTestPlayerAdapter(this, new ArrayList<Question>(),
                new SubjectiveTestPlayerAdapter.SubjectiveAdapterItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        adapterPosition = position;
                        // Each tap builds a new dialog, and later progress and dismiss updates go
                        // to that latest one.
                        cameraImageSelection = new CameraImageSelection(SubjectiveTestPaperActivity.this,
                                SubjectiveTestPaperActivity.this);
                        cameraImageSelection.setCancelable(true);
                        cameraImageSelection.show();
                    }

                    @Override
                    public void viewMoreClick(int queId, int position) {
                        Intent intent = new Intent(SubjectiveTestPaperActivity.this, PreviewFragmentDialog.class);
                        intent.putExtra("testId", testId);
                        // Uses the section at the current spinner position, so sections must
                        // already be loaded.
                        intent.putExtra("sectionId",
                                sectionBeans.get(sectionSpinner.getSelectedItemPosition()).getID());
                        intent.putExtra("questionId", queId);
                        intent.putExtra("position", position);
                        startActivityForResult(intent, IMAGE_PREVIEW_REQUEST);
                    }
                });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(subjectiveTestPlayerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The ViewModel outlives configuration changes, so loads and uploads that are still
        // running report back to the recreated screen.
        subjectivePlayerViewModel = ViewModelProviders.of(this).get(SubjectivePlayerViewModel.class);
        Observer<SubjectivePlayerViewModel.SubjectivePlayerViewData> observer = new Observer<SubjectivePlayerViewModel.SubjectivePlayerViewData>() {
            @Override
            public void onChanged(@Nullable SubjectivePlayerViewModel.SubjectivePlayerViewData viewData) {
                if (viewData != null) {

                    if (viewData.type == 1) {

                        if (viewData.isSuccess) {
                            if (viewData.arrayList != null && viewData.arrayList.size() != 0) {
                                sectionBeans = new ArrayList<>();
                                sectionBeans = viewData.arrayList;
                                // Fills the spinner first, then loads the questions of the first
                                // section only.
                                setData();
                                subjectivePlayerViewModel.new getTestQuestions(sectionBeans.get(0).getID())
                                        .execute();
                            }
                        } else
                            Toast.makeText(SubjectiveTestPaperActivity.this, R.string.no_data_locally, Toast.LENGTH_SHORT).show();

                    } else if (viewData.type == 2) {
                        // Every question load also calls startCountDown, which goes on from the
                        // stored remaining time instead of resetting it.
                        setQuestionAdapter(viewData.questions);
                    } else if (viewData.type == 3) {
                        if (cameraImageSelection != null)
                            cameraImageSelection.setProgess(viewData.totalUploaded * 100L / viewData.totalLength);

                    } else if (viewData.type == 4) {
                        if (cameraImageSelection != null)
                            cameraImageSelection.dismissDialog();
                        if (!viewData.isSuccess)
                            Toast.makeText(SubjectiveTestPaperActivity.this, "Image not uploaded. Try Again!", Toast.LENGTH_SHORT).show();
                    } else if (viewData.type == 5)
                        observeSubmitTest(viewData);
                    else if (viewData.type == 6)
                        sectionSpinner.setSelection(viewData.sectionIndex);
                }
            }
        };
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        subjectivePlayerViewModel.getPlayerViewDataMutableLiveData(testId).observe(this, observer);
        subjectivePlayerViewModel.new GetSectionList().execute();
        // The selection listener is attached only on the first touch, so the selection the spinner
        // makes when setData sets its adapter does not load section 0 a second time. Each touch
        // replaces the listener with an identical one.
        sectionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the index in the view model before loading that section's
                        // questions.
                        subjectivePlayerViewModel.setSectionIndex(position);
                        subjectivePlayerViewModel.new getTestQuestions(sectionBeans.get(position).getID())
                                .execute();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Returning false lets the spinner handle the touch itself and open its dropdown.
                return false;
            }
        });


        // Start time sent with the submission; it is set again whenever the activity is created.
        startDate = getCurrentDate();
    }

    @Override
    public void onRefresh() {
        // Refresh only updates the offline banner; it reloads nothing.
        boolean online = Connection.getInstance(this).isOnline();
        offlineDataTextView.setVisibility(online ? View.GONE : View.VISIBLE);
    }

    /**
     * On success, shows the reply in a dialog that cannot be cancelled, so the only way on is OK,
     * which sets the static flags and returns RESULT_OK with "testsubmit" = true. On failure,
     * shows the reply as a toast and stays on the paper.
     */
    private void observeSubmitTest(SubjectivePlayerViewModel.SubjectivePlayerViewData viewData) {
        if (viewData.isSuccess) {
            TestList.TestId = testId.trim();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(viewData.result);
            builder.setCancelable(false);

            builder.setPositiveButton(R.string.ok, (di, i) -> {
                // onStop reads this flag and skips saving time and sending the elapsed time once
                // the paper is submitted.
                TestList.isTestSubmitted = true;
                Results.isFetchTestResult = true;
                Dashboard.refreshDashboardTest = true;
                Intent mIntent = new Intent();
                mIntent.putExtra("testsubmit", true);
                setResult(RESULT_OK, mIntent);
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else
            Toast.makeText(this, viewData.result, Toast.LENGTH_SHORT).show();

    }

    /**
     * Also starts or continues the clock; startCountDown keeps a single timer running.
     */
    private void setQuestionAdapter(ArrayList<Question> questions) {
        if (subjectiveTestPlayerAdapter != null)
            subjectiveTestPlayerAdapter.notifyData(questions);
        startCountDown();
    }

    /**
     * Builds spinner labels from the section names, using "Section n" for null or blank ones;
     * example: a blank third name becomes "Section 3". An empty list shows no_data_found, a null
     * list shows nothing, and any exception shows the no-internet toast.
     */
    private void setData() {
        try {
            if (sectionBeans != null && sectionBeans.size() > 0) {
                String[] sectionSpinnerData = new String[sectionBeans.size()];
                for (int i = 0; i < sectionBeans.size(); i++) {
                    sectionSpinnerData[i] = sectionBeans.get(i).getName();
                    if (sectionSpinnerData[i] == null || sectionSpinnerData[i].trim().equalsIgnoreCase(""))
                        sectionSpinnerData[i] = "Section " + (i + 1);
                }
                ArrayAdapter<String> sectionSpinnerAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, sectionSpinnerData);
                sectionSpinnerAdapter.
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sectionSpinner.setAdapter(sectionSpinnerAdapter);

            } else if (sectionBeans != null)
                Toast.makeText(getApplicationContext(), R.string.no_data_found, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Three cases when the camera permission is missing: if a rationale is due, the dialog's
     * grantPermission runs; if the flag is set, dontAskAgainPermission runs; otherwise the system
     * request is made. The flag is then stored. Example: the first call requests; if the user
     * blocks further requests, the next call finds no rationale and the flag set, and goes to
     * dontAskAgainPermission.
     */
    private void checkpermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //Check if User Denied Permision
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                cameraImageSelection.grantPermission();
            } else {
                if (permissionStatus.getBoolean(Manifest.permission.CAMERA, false))
                    cameraImageSelection.dontAskAgainPermission();
                else
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            PERMISSION_CALLBACK_CONSTANT);
            }
            // Written on every path where the permission is missing, so any later call without a
            // rationale counts as a request that will not be shown again.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(Manifest.permission.CAMERA, true);
            editor.apply();
        } else {
            proceedAfterPermission();
        }
    }

    private void proceedAfterPermission() {
        cameraImageSelection.proceedAfterPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            // Ends true only when every entry is GRANTED; an empty array, as from a cancelled
            // request, leaves it false. Example: [GRANTED] gives true, and [GRANTED, DENIED] gives
            // false.
            boolean allgranted = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                proceedAfterPermission();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                cameraImageSelection.grantPermission();
            } else {
                Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }
        }


        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_PICTURE) {
                if (cameraImageSelection != null)
                    cameraImageSelection.onSelectFromGalleryResult(data);

            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                if (cameraImageSelection != null) {
                    // The camera wrote the photo to the file passed in sendFile, so the returned
                    // intent is not read here.
                    cameraImageSelection.compressImage("");
                }
            }
        }

        // A preview that returns IMAGE_PREVIEW causes the selected section's questions to be
        // fetched again, so the list shows changes made on the preview screen.
        if (requestCode == IMAGE_PREVIEW_REQUEST && resultCode == IMAGE_PREVIEW && subjectivePlayerViewModel != null)
            subjectivePlayerViewModel.new getTestQuestions(sectionBeans.get(sectionSpinner.getSelectedItemPosition())
                    .getID()).execute();


    }


    @Override
    public void sendData(int checkdata) {
        if (checkdata == 1) {
            checkpermission();
        } else if (checkdata == 2) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CALLBACK_CONSTANT);
        } else if (checkdata == 3) {
            sentToSettings = true;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);

        } else if (checkdata == 4) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "Select File"), GALLERY_PICTURE);
        }
    }

    @Override
    public void sendFile(File photoFile) {
        // The camera app writes the full image to photoFile through a FileProvider content URI;
        // the authority string must match a provider the app declares.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = FileProvider.getUriForFile(this,
                "com.tech.vvacademy.provider", photoFile);
        i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(i, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void uploadImage(String imagePath) {
        // Pairs the image with the row saved by the last item click and the section shown in the
        // spinner.
        if (subjectivePlayerViewModel != null)
            subjectivePlayerViewModel.UploadImage(adapterPosition, imagePath,
                    sectionBeans.get(sectionSpinner.getSelectedItemPosition()).getID());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a pause, the clock is restarted only when onPause cancelled it; otherwise it kept
        // running. On the first resume after onCreate the timer is still null, so nothing starts
        // there. Example: a pause at 600,000 ms left cancels the timer, and the resume starts a
        // new one from 600,000.
        if (isFromOnPaused) {
            if (isCountDownStarted && totalmiliseconds != 0 && mCountDownTimer != null) {
                if (IsTimerEnableInBg)
                    startCountDown();
            }
        } else {
            if (isCountDownStarted && totalmiliseconds != 0 && mCountDownTimer != null) {
                startCountDown();
            }
        }

        isFromOnPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFromOnPaused = true;
        System.out.println("SubjectiveTestPaperActivity.onPause : " + isCountDownStarted + " : " + mCountDownTimer +
                " : " + IsTimerEnableInBg);
        // Only cancels; totalmiliseconds keeps the last ticked value for onResume and onStop.
        if (isCountDownStarted && mCountDownTimer != null) {
            if (IsTimerEnableInBg)
                mCountDownTimer.cancel();
        }
    }

    public void startCountDown() {

        // Pads each part to two digits, so 5 becomes "05".
        NumberFormat mNumberFormat = new DecimalFormat("00");
        isCountDownStarted = true;
        // With nothing saved and no tick yet, the full duration is used.
        if (totalmiliseconds == -1) {
            totalmiliseconds = TimeUnit.MINUTES.toMillis(Long.parseLong(testDuration));
        }
        // One clock: the timer of an earlier question load stops.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks once a second from the remaining time, so a restart goes on where the last timer
        // stopped.
        mCountDownTimer =
                new CountDownTimer(totalmiliseconds, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Read by onPause, onResume, onStop and submitTest.
                        totalmiliseconds = millisUntilFinished;
                        try {
                            // Shows total minutes (not wrapped into hours), then the leftover
                            // seconds. Example: 754,300 ms gives minutes 12 and seconds 754 − 720
                            // = 34, shown as "12 : 34".
                            tvTime.setText(mNumberFormat.format(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + " : " + mNumberFormat.format(
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        } catch (IndexOutOfBoundsException ex) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        tvTime.setText(R.string.time_finish);
                        tvTime.setText(R.string.test_completed);
                        // The time-over dialog offers only a yes button and cannot be cancelled,
                        // so the student's only choice is to submit.
                        showTestTimeOverDialog();

                    }
                }.start();
    }


    private void showTestTimeOverDialog() {
        // Skips the dialog when the activity is already finishing, since a finishing window cannot
        // host it.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.alert))
                    .setMessage("Your Test Time is Over. Please submit the Test.")
                    .setPositiveButton(getString(R.string.yes_button), (dialog, which) -> {
                        dialog.dismiss();

                        submitTest();
                    })
                    .setCancelable(false)
                    .setIcon(R.drawable.alert)
                    .show();
        }
    }


    private void showSubmitTestDialog() {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage("Are You sure You want to Submit the Test?")
                .setPositiveButton(getString(R.string.yes_button), (dialog, which) -> {
                    dialog.dismiss();
                    submitTest();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .setIcon(R.drawable.alert)
                .show();
    }

    private void submitTest() {
        // When offline, only a toast appears and nothing is sent; the student can submit again
        // later.
        if (Connection.getInstance(this).isOnline()) {


            long time = totalmiliseconds;//Test Submitted Before the totmiliseconds
            long maxtime = TimeUnit.MINUTES.toMillis(Integer.parseInt(testDuration));

            // Seconds used. Example: testDuration "30" and 1,200,000 ms left gives (1,800,000 −
            // 1,200,000) / 1000 = 600.
            long timetaken = (maxtime - time) / 1000;//In Seconds


            if (subjectivePlayerViewModel != null)
                subjectivePlayerViewModel.submitTest(testId, SessionManager.getInstance(this).getStudentId(),
                        startDate, getCurrentDate(), timetaken);
        } else
            Toast.makeText(SubjectiveTestPaperActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
    }

    private String getCurrentDate() {
        Calendar c = Calendar.getInstance();

        // Local device time; Locale.US keeps the digits ASCII for the server.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return df.format(c.getTime());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A submitted paper keeps no time.
        if (TestList.isTestSubmitted) {
            return;
        }
        // Lets a later reopening of the same test resume from this value through getTestTime in
        // onCreate.
        saveTestTime(totalmiliseconds);

        long time = totalmiliseconds;
        long maxtime = TimeUnit.MINUTES.toMillis(Integer.parseInt(testDuration));
        long timetaken = (maxtime - time) / 1000;//In Seconds

        // Reports the elapsed seconds each time the screen stops while the paper is open.
        new SynchTestResponseTimeBwTest().synchTestResponseTimeBwTest(SubjectiveTestPaperActivity.this,
                SessionManager.getInstance(SubjectiveTestPaperActivity.this).getStudentId(), testId, "",
                "" + timetaken, "");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list, menu);
        // Inflates the menu but returns false, so the menu is not shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button goes through the same confirmation as back.
        if (id == android.R.id.home) {

            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back needs confirmation; yes finishes without submitting, and onStop then stores the
        // remaining time because the paper is not submitted.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.cancel_current_test)
                .setPositiveButton(getString(R.string.yes_button), (dialog, which) -> finish())
                .setNegativeButton(R.string.no_button, (dialog, which) -> dialog.dismiss())
                .setIcon(R.drawable.alert)
                .show();
    }

    /*---------------------------Saving Current Test Time to MilliSeconds----------------------------*/

    public void saveTestTime(long timeInMilli) {
        // One key per test keeps each test's clock separate; apply writes in the background.
        SharedPreferences.Editor mprePreferencesEditor = mprePreferences.edit();
        mprePreferencesEditor.putLong("TestTime" + testId, timeInMilli);
        mprePreferencesEditor.apply();
    }

    public long getTestTime() {
        // Returns -1 when nothing is saved, which startCountDown treats as the full duration.
        return mprePreferences.getLong("TestTime" + testId, -1);
    }



    @Override
    public void onClick(View view) {
        // The view model takes true for previous and false for next.
        switch (view.getId()) {
            case R.id.btnPrev:
                subjectivePlayerViewModel.onClickNextPrevButton(true);
                break;
            case R.id.btnNext:
                subjectivePlayerViewModel.onClickNextPrevButton(false);
                break;
            case R.id.btnSubmit:
                showSubmitTestDialog();
                break;
            case R.id.font_size_image_view:
                ShowFontSizeDialog();
                break;
        }
    }

    /*-----------------------------Method for Display Font Size Pop Up-------------------------------*/
    private void ShowFontSizeDialog() {
        // Resets all five options to the plain background, then highlights the one matching the
        // shared fontType; a tap applies that size and closes the dialog.
        final Dialog dialog = new Dialog(SubjectiveTestPaperActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.radiobutton_dialog);
        TextView smallest = dialog.findViewById(R.id.smallest);
        TextView smaller = dialog.findViewById(R.id.smaller);
        TextView normal = dialog.findViewById(R.id.normal);
        TextView larger = dialog.findViewById(R.id.larger);
        TextView largest = dialog.findViewById(R.id.largest);
        smallest.setBackgroundResource(R.drawable.roundcorner_edittext);
        smaller.setBackgroundResource(R.drawable.roundcorner_edittext);
        normal.setBackgroundResource(R.drawable.roundcorner_edittext);
        larger.setBackgroundResource(R.drawable.roundcorner_edittext);
        largest.setBackgroundResource(R.drawable.roundcorner_edittext);

        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                smallest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smallest.setTextColor(Color.WHITE);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                smaller.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smaller.setTextColor(Color.WHITE);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                normal.setBackgroundResource(R.drawable.roundcorner_fontsize);
                normal.setTextColor(Color.WHITE);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                larger.setBackgroundResource(R.drawable.roundcorner_fontsize);
                larger.setTextColor(Color.WHITE);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                largest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                largest.setTextColor(Color.WHITE);
                break;
        }

        smallest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFontIncrease(Online_ExamActivity.FONT_TYPE_SMALLEST);
                dialog.dismiss();
            }
        });
        smaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFontIncrease(Online_ExamActivity.FONT_TYPE_SMALLER);
                dialog.dismiss();
            }
        });
        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFontIncrease(Online_ExamActivity.FONT_TYPE_NORMAL);
                dialog.dismiss();
            }
        });
        larger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFontIncrease(Online_ExamActivity.FONT_TYPE_LARGER);
                dialog.dismiss();
            }
        });
        largest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFontIncrease(Online_ExamActivity.FONT_TYPE_LARGEST);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /*---------------------------------Method for Font size increse decrese------------------------*/
    public void setFontIncrease(int fontSize) {

        // Stored in a static field shared with other screens; the view model is then asked to
        // apply it.
        SuperAwesomeCardFragment.fontType = fontSize;
        if (subjectivePlayerViewModel != null)
            subjectivePlayerViewModel.setFontSize();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks so they do not update views of a destroyed activity.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }
}
