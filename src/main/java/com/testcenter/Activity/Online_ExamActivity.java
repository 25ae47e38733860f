/*
 * Runs a timed online test screen: it loads the test's sections through TestPlayerViewModel, lists
 * them in a spinner, and shows them in a pager that holds one SuperAwesomeCardFragment. A
 * CountDownTimer drives the clock, and its remaining milliseconds live in totalmiliseconds.
 * Results of the ViewModel's background tasks come back through one observer that branches on
 * TestPlayerData.type: it fills the sections, shows the submit dialog, submits or saves the test,
 * or toggles a progress dialog. Remaining time and, for section-wise tests, the current section
 * index are written to the "TestQuestions" preferences on stop and read back in onCreate, so a
 * reopened test continues where it stopped. Section-wise tests move on one section each time the
 * timer runs out and submit after the last one.
 */
package com.testcenter.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.CustomPopupMenuDialog;
import com.tech.sharInstitute.OnMenuItemSelected;
import com.tech.vvacademy.R;
import com.testcenter.Bean.TestSectionBean;
import com.testcenter.ViewModel.TestPlayerViewModel;
import com.testcenter.util.SynchTestResponseTimeBwTest;
import com.testcenter.util.TestPlayerDialog;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CustomViewPager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnMenuItemSelected so the filter popup reports the tapped entry's label to
 * onSelected, and OnRefreshListener for the swipe layout's refresh callback.
 */
public class Online_ExamActivity extends ParentActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnMenuItemSelected {

    /**
     * TestDuration is the whole test length in minutes, held as a string read from default
     * preferences under "TotalDuration"; startCountDown and timeTaken parse it.
     */
    public String testId, testname, TestDuration;
    public String studentId;
    /**
     * sectioncount is the zero-based index of the section in progress; it indexes arrayList and
     * the spinner, and it is stored per test under "sectioncount" + testId.
     */
    public int count = 0, sectioncount = 0;
    public TextView tvTime;
    public CustomViewPager pager;
    public Spinner tabsdropdown;
    TextView btnPrev, btnNext;
    public CheckBox markquestion;
    public TextView tvQuestionCount;
    ImageView questionfontsize;
    private  ImageView image_filter;
    /**
     * Name of the private preferences file that holds per-test resume data: remaining time, the
     * section index, and the other per-test keys cleared in removeTestInstandTime.
     */
    public static final String QuestionsPrefName = "TestQuestions";
    /**
     * Question filter codes passed to the fragment's popupQuesList; setViewSelected maps each code
     * to a filter icon.
     */
    public static final int SKIPPED = 0;
    public static final int UNATTEMPT = 1;
    public static final int MARKED = 2;
    public static final int ATTEMPTED = 3;
    public static final int ALLQUESTIONS = 4;
    /**
     * Static, so the fragment and later instances of this screen see the same filter; it is reset
     * to ALLQUESTIONS in onCreate and when the user leaves through the back dialog.
     */
    public static int currentViewType = ALLQUESTIONS;
    /**
     * Font size choices stored in SuperAwesomeCardFragment.fontType; setDefaultView matches each
     * one to one of the five buttons of the font dialog.
     */
    public static final int FONT_TYPE_LARGEST=22,
            FONT_TYPE_LARGER=20,
            FONT_TYPE_NORMAL=17,
            FONT_TYPE_SMALLER=15,
            FONT_TYPE_SMALLEST=13;

    private SwipeRefreshLayout swipeonline;
    public String[] languageList;
    private CustomPopupMenuDialog popupMenuDialog;
    /**
     * The single question fragment created by MyPagerAdapter; many handlers check it for null
     * because it exists only once the pager has asked for its first item.
     */
    public SuperAwesomeCardFragment testResultObjects;
    private  TextView largest,larger,normal,smaller,smallest;
    /**
     * Number of timer ticks, about one per second, since the last Next or Previous tap; it is
     * passed to the fragment with each move and then reset to zero.
     */
    private int timePerQuestion=0;
    SharedPreferences mprePreferences;
    public ArrayList<TestSectionBean> arrayList;
    public CountDownTimer mCountDownTimer;
    /**
     * IsTimerEnableInBg comes from the launching intent and is false when absent; isFromOnPaused
     * tells onResume whether it follows a pause.
     */
    private boolean IsTimerEnableInBg=true,isFromOnPaused;
    private String startDate;
    /**
     * Static flags; isCountDownStarted becomes true the first time startCountDown runs, and it
     * gates the filter menu actions and the restarts in onResume and the submit dialog.
     */
    public static boolean isNew,isCountDownStarted;
    TestPlayerViewModel testAdapterViewModel;
    /**
     * Last data delivered by the observer; saveTestData does nothing until this is set.
     */
    private TestPlayerViewModel.TestPlayerData myTestData;
    /**
     * Remaining time at the last periodic save; onTick compares against it to save again after
     * five more minutes.
     */
    private Long saveTestDataTimeStamp;
    private NumberFormat mNumberFormat;
    /**
     * Remaining milliseconds. The value -1 means not yet known, so startCountDown computes it from
     * the duration; onTick keeps it current, and restarts resume from it.
     */
    public long totalmiliseconds = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend beyond the screen edges, behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_online__exam);
        CommonUtils.restrictscreenshot(this);
        tvQuestionCount = (TextView) findViewById(R.id.tvQuestionCount);

        // These static fragment flags persist between tests, so they are reset here before any
        // question loads.
        SuperAwesomeCardFragment.isTextinHindiSupported=false;
        SuperAwesomeCardFragment.isTextinHindi = false;
        currentViewType = ALLQUESTIONS;
        pager = findViewById(R.id.pager);
        swipeonline = findViewById(R.id.swipe_refresh_layoutonline);
        swipeonline.setOnRefreshListener(this);
        swipeonline.setEnabled(false);

        IsTimerEnableInBg = getIntent().getBooleanExtra("IsTimerEnableInBg", false);
        // Private per-test resume store; every key combines a prefix or suffix with testId.
        mprePreferences = getSharedPreferences(QuestionsPrefName, Context.MODE_PRIVATE);
        arrayList = new ArrayList<>();
        tvTime = findViewById(R.id.tvTime);
        // The timer uses a digital-style font loaded from the app's assets.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        tvTime.setTypeface(custom_font);
        questionfontsize = findViewById(R.id.questionfontsize);
        tabsdropdown = findViewById(R.id.spinner1);
        image_filter=findViewById(R.id.image_filter);
        markquestion = findViewById(R.id.markquestion);
        // One dialog is created here and reused: each tap on the font icon sets its content view
        // again and rebinds the five size buttons.
        final Dialog dialog = new Dialog(Online_ExamActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        questionfontsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialog();
                // Runs after showdialog, so the five button fields exist; it highlights the size
                // currently in use.
                setDefaultView(SuperAwesomeCardFragment.fontType);
            }

            private void showdialog() {
                dialog.setContentView(R.layout.radiobutton_dialog);
                smallest = dialog.findViewById(R.id.smallest);
                smaller=dialog.findViewById(R.id.smaller);
                normal=dialog.findViewById(R.id.normal);
                larger=dialog.findViewById(R.id.larger);
                largest=dialog.findViewById(R.id.largest);
                smallest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFontIncrease(FONT_TYPE_SMALLEST);
                        dialog.dismiss();
                    }
                });
                smaller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFontIncrease(FONT_TYPE_SMALLER);
                        dialog.dismiss();
                    }
                });
                normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFontIncrease(FONT_TYPE_NORMAL);
                        dialog.dismiss();
                    }
                });
                larger.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFontIncrease(FONT_TYPE_LARGER);
                        dialog.dismiss();
                    }
                });
                largest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFontIncrease(FONT_TYPE_LARGEST);
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        markquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the new state when the click listener runs; the mark
                // is forwarded only once the fragment has loaded its questions.
                boolean flag = markquestion.isChecked();
                if (testResultObjects != null && testResultObjects.isLoaded) {
                    testResultObjects.setMarkQuestion(flag);
                }
            }
        });
        // Clears any checked-change listener and leaves the click listener above as the only
        // handler, so setChecked calls made from code do not send a mark.
        markquestion.setOnCheckedChangeListener(null);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        studentId = SessionManager.getInstance(this).getStudentId();
        testId = getIntent().getStringExtra("testId");
        // Defaults to an empty string when the key is missing; whenever no saved time exists, this
        // value must hold whole minutes or the parsing in startCountDown and timeTaken fails.
        TestDuration = sharedPrefs.getString("TotalDuration", "");
        // Pads minutes and seconds to at least two digits, so 5 becomes "05"; values of 100 or
        // more keep all their digits.
        mNumberFormat = new DecimalFormat("00");
        testname = getIntent().getStringExtra("TestName");
        final Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = toolbar.findViewById(R.id.title);
        try {
            // The test name may carry HTML markup; any exception here leaves the title unset while
            // setup continues.
            textView.setText(Html.fromHtml(testname));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        isCountDownStarted = false;
        // Section-wise tests lock the spinner so the user cannot switch sections; sections change
        // only when a section's time runs out.
        if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
            tabsdropdown.setEnabled(false);
        }
        tabsdropdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The selection listener is installed only once the user touches the spinner, so
                // selections set from code before then do not rebind the fragment; returning false
                // lets the spinner still handle the touch.
                tabsdropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                               long arg3) {
                        // Points the single fragment at the chosen section, which requires
                        // testResultObjects to exist.
                        setPagerAdapter(arrayList.get(position).getID(), position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                return false;
            }
        });

        image_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Hindi support the menu gains a leading Language entry whose icon value is
                // -1; the labels and icon ids are given in matching order.
                if(SuperAwesomeCardFragment.isTextinHindiSupported) {
                    popupMenuDialog = new CustomPopupMenuDialog(Online_ExamActivity.this, getWindowManager().getDefaultDisplay().getWidth(), new String[]{getString(R.string.language),getString(R.string.marked_question), getString(R.string.all_questions), getString(R.string.skipped_question), getString(R.string.attempted_questions),
                            getString(R.string.unattempted_question), getString(R.string.calculator)},new int[]{-1,R.drawable.marked,R.drawable.question,R.drawable.skip,R.drawable.attempted,R.drawable.unmark,R.drawable.calculater}, Online_ExamActivity.this);
                }else{
                    popupMenuDialog = new CustomPopupMenuDialog(Online_ExamActivity.this, getWindowManager().getDefaultDisplay().getWidth(), new String[]{getString(R.string.marked_question), getString(R.string.all_questions), getString(R.string.skipped_question), getString(R.string.attempted_questions),
                            getString(R.string.unattempted_question), getString(R.string.calculator)},new int[]{R.drawable.marked,R.drawable.question,R.drawable.skip,R.drawable.attempted,R.drawable.unmark,R.drawable.calculater}, Online_ExamActivity.this);
                }
                popupMenuDialog.showPopup(image_filter,2);
            }
        });

        // The ViewModel survives configuration changes, and the observer is bound to this
        // activity's lifecycle.
        testAdapterViewModel = ViewModelProviders.of(this).get(TestPlayerViewModel.class);
        final Observer<TestPlayerViewModel.TestPlayerData> mFolderObserver = new Observer<TestPlayerViewModel.TestPlayerData>() {
            @Override
            public void onChanged(@Nullable TestPlayerViewModel.TestPlayerData data) {
                if (data != null) {
                    // Stored so that saveTestData knows a result has arrived.
                    myTestData = data;
                    // section list loaded
                    if (data.type == 1) {
                        if (data.isSuccess) {
                            if (data.arrayList != null) {
                                arrayList=data.arrayList;
                                setData();
                            }
                        } else {
                            Toast.makeText(Online_ExamActivity.this, R.string.no_data_locally, Toast.LENGTH_SHORT).show();
                        }
                    } else if (data.type == 3) {
                        // Type 3 opens the submit confirmation built from this data.
                        showSubmitDialog(data);
                    }else if(data.type==4){
                        if(data.isSuccess){
                            // Types 4 and 11 use the fragment without a null check, so it must
                            // exist when these results arrive; the elapsed seconds come from
                            // timeTaken.
                            long time = timeTaken();
                            testResultObjects.submitTest(data.finaloptionid,time,data.secondsperquestion,startDate,studentId);
                        }else{
                            Toast.makeText(Online_ExamActivity.this,data.result,Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(data.type==11){
                        if(data.isSuccess){
                            long time = timeTaken();
                            testResultObjects.saveTestDetail(time,studentId,data.finaloptionid,data.secondsperquestion);
                        }else{
                            Toast.makeText(Online_ExamActivity.this,data.result,Toast.LENGTH_SHORT).show();
                        }
                    }else if(data.type==20){
                        // Types 20 and 21 open and close the progress dialog around background
                        // work.
                        showProgressDialog(true);
                    }else if(data.type==21){
                        closeProgressDialog();
                    }
                }
            }
        };
        testAdapterViewModel.getTestPlayerViewModel().observe(this, mFolderObserver);
        // Starts loading the sections; the result returns to the observer as type 1 and fills the
        // spinner and pager through setData.
        testAdapterViewModel.new getSectionFromServer(testId).execute();


        // Restores resume data, with -1 when no time is stored so that startCountDown computes the
        // full duration. For example, a section-wise test stopped in its second section with 4
        // minutes left restores sectioncount 1 and totalmiliseconds 240000.
        if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
            sectioncount = getSectionCount();
            totalmiliseconds = getSectionwiseTestTime();
            // The pager gets its adapter only in setData, after the sections arrive, so the jump
            // to the saved section is posted 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(sectioncount);
                }
            }, 500);
        } else {
            totalmiliseconds = getTestTime();
        }

        btnPrev = (TextView) findViewById(R.id.btnPrev);
        btnNext = (TextView) findViewById(R.id.btnNext);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Hands the seconds spent on the current question to the fragment before moving,
                // then starts counting again for the next one; false means next and true means
                // previous.
                testResultObjects.getNextPreviousQuestion(false,timePerQuestion);
                timePerQuestion=0;
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                testResultObjects.getNextPreviousQuestion(true,timePerQuestion);
                timePerQuestion=0;
            }
        });
        btnPrev.setEnabled(false);
        btnNext.setEnabled(false);

        findViewById(R.id.btn_priview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(testResultObjects!=null) {
                    // Opens the question list with the active filter, passing true; the menu path
                    // in onSelected passes false.
                    testResultObjects.popupQuesList(currentViewType,true);
                }
            }
        });

        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(testResultObjects!=null){
                    // Starts the fragment's submit flow; a tap before the fragment exists does
                    // nothing.
                    testResultObjects.submitAnswer();
                }
            }
        });


        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        // Start time of this session, passed on submission; Locale.US keeps the digits ASCII
        // whatever the device locale.
        startDate = sdf.format(myCalendar.getTime());
    }

    /**
     * Shows the submit confirmation with the current clock text and pauses the timer while it is
     * open. Yes submits through the ViewModel, or warns when no question fragment exists; No
     * restarts the countdown from the remaining milliseconds unless time has reached zero.
     */
    private void showSubmitDialog(TestPlayerViewModel.TestPlayerData data){
        new TestPlayerDialog().showSubmitDialog(this, data, tvTime.getText().toString(), new TestPlayerDialog.DialogListener() {
            @Override
            public void onClick(boolean isYesButtonClick) {
                if(isYesButtonClick){
                    if(testResultObjects!=null) {
                        testAdapterViewModel.new submitTest(testId).execute();
                    }else{
                        Toast.makeText(Online_ExamActivity.this,R.string.attempt_one_question,Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(Online_ExamActivity.isCountDownStarted&&totalmiliseconds!=0&&mCountDownTimer!=null)
                    startCountDown();
                }
            }
        });
        // The dialog call returns at once, so the timer is cancelled after the dialog opens;
        // totalmiliseconds keeps the value from the last tick for the restart.
        if(isCountDownStarted&&mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    /**
     * Resets all five size buttons to the plain background, then gives the one matching colorCode
     * the filled background and white text. The buttons are looked up in showdialog, so this must
     * not run before the dialog has been shown once; a value outside the five constants leaves
     * every button plain.
     */
    public void setDefaultView(int colorCode){
        smallest.setBackgroundResource(R.drawable.roundcorner_edittext);
        smaller.setBackgroundResource(R.drawable.roundcorner_edittext);
        normal.setBackgroundResource(R.drawable.roundcorner_edittext);
        larger.setBackgroundResource(R.drawable.roundcorner_edittext);
        largest.setBackgroundResource(R.drawable.roundcorner_edittext);
        switch(colorCode){
            case FONT_TYPE_SMALLEST:
                smallest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smallest.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_SMALLER:
                smaller.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smaller.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_NORMAL:
                normal.setBackgroundResource(R.drawable.roundcorner_fontsize);
                normal.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_LARGER:
                larger.setBackgroundResource(R.drawable.roundcorner_fontsize);
                larger.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_LARGEST:
                largest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                largest.setTextColor(Color.WHITE);
                break;
        }
    }


    /**
     * Stores the chosen size in the fragment's static fontType, updates the dialog highlight and,
     * when the fragment exists, has it apply the size.
     */
    public void setFontIncrease(int increase) {
        SuperAwesomeCardFragment.fontType=increase;
        setDefaultView(SuperAwesomeCardFragment.fontType);
        if(testResultObjects!=null){
            testResultObjects.setFontSize();
        }
    }

    /**
     * Starts or restarts the countdown from totalmiliseconds, first filling it in when it is -1. A
     * section-wise test uses the current section's minutes; otherwise TestDuration is used, so
     * "45" gives 2700000 ms. Any running timer is cancelled first so that only one ticks. Each
     * tick updates the clock, the per-question counter and totalmiliseconds.
     */
    public void startCountDown() {
        isCountDownStarted = true;
        if (totalmiliseconds == -1) {
            if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
                // Requires arrayList to contain index sectioncount, so the sections must have
                // loaded, and the minutes must parse as a long.
                totalmiliseconds = TimeUnit.MINUTES.toMillis(Long.parseLong(arrayList.get(sectioncount).getSecTimeInMin()));
            } else {
                totalmiliseconds = TimeUnit.MINUTES.toMillis(Long.parseLong(TestDuration));
            }
        }
        // A restart begins a new five-minute save window at the current remaining time.
        saveTestDataTimeStamp = totalmiliseconds;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(totalmiliseconds,1000) {

            public void onTick(long millisUntilFinished) {
                totalmiliseconds = millisUntilFinished;
                try {
                    timePerQuestion++;
                    // Shows the remaining time as minutes : seconds, where the seconds are what is
                    // left after whole minutes. For example, 61500 ms gives 1 minute and 61 − 60 =
                    // 1 second, shown as "01 : 01".
                    tvTime.setText(mNumberFormat.format(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + " : "
                            + mNumberFormat.format(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    // save progress every five minutes
                    if ((saveTestDataTimeStamp-totalmiliseconds)>300000) {
                        // For example, a timer started at 3600000 first saves on the tick where
                        // remaining time drops below 3300000, and the next window starts from that
                        // tick.
                        saveTestData();
                        saveTestDataTimeStamp = totalmiliseconds;
                    }
                }catch(IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                tvTime.setText(R.string.time_finish);
                if (SessionManager.getInstance(Online_ExamActivity.this).getissectionwisetest(testId)) {
                    // Moving past the last section leaves sectioncount equal to arrayList.size();
                    // onStop clamps it back before saving.
                    sectioncount++;
                    if (sectioncount < arrayList.size()) {
                        // The value -1 makes the next startCountDown take the new section's own
                        // minutes.
                        totalmiliseconds = -1;
                        // No dialog is shown for an activity that is already finishing, although
                        // the index has already advanced.
                        if(isFinishing()) {
                            return;
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Online_ExamActivity.this);
                        // The dialog cannot be dismissed, so Yes is the only way on: it starts the
                        // next section's timer, moves the pager and spinner, rebinds the fragment
                        // and saves the new index.
                        builder1.setCancelable(false);
                        builder1.setMessage(R.string.move_to_next_section);
                        builder1.setPositiveButton(R.string.yes_button,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        startCountDown();
                                        pager.setCurrentItem(sectioncount);
                                        tabsdropdown.setSelection(sectioncount);
                                        setPagerAdapter(arrayList.get(sectioncount).getID(), sectioncount);
                                        saveSectionCount();
                                    }
                                });
                        builder1.show();
                    }else{
                        tvTime.setText(R.string.test_completed);
                        // After the last section, and in a plain test, the fragment submits with a
                        // time-over message, so the fragment must exist at this point.
                        testResultObjects.submitAnswer(getString(R.string.test_time_over));
                    }
                }else {
                    tvTime.setText(R.string.test_completed);
                    testResultObjects.submitAnswer(getString(R.string.test_time_over));
                }
            }
        }.start();
    }

    /**
     * Elapsed seconds: the full duration minus the remaining time, e.g. "60" minutes with
     * 1,500,000 ms left gives 2100. In a section-wise test the timer holds the current section's
     * time, so the sections before it count in full and the current one up to now.
     */
    private long timeTaken() {
        if (SessionManager.getInstance(this).getissectionwisetest(testId) && !arrayList.isEmpty()) {
            long millis = 0;
            // Math.min stops the loop at the last section, so an index already past the end sums
            // every section, and Math.max counts negative remaining time as zero. For example,
            // sections of 20 and 30 minutes at index 1 with 600000 ms left give (3000000 − 600000)
            // / 1000 = 2400.
            for (int i = 0; i <= Math.min(sectioncount, arrayList.size() - 1); i++) {
                millis += TimeUnit.MINUTES.toMillis(Long.parseLong(arrayList.get(i).getSecTimeInMin()));
            }
            return (millis - Math.max(totalmiliseconds, 0)) / 1000;
        }
        // TestDuration must parse as an int on this path.
        return (TimeUnit.MINUTES.toMillis(Integer.parseInt(TestDuration)) - totalmiliseconds)/1000;
    }

    /**
     * Persists progress through the ViewModel, but only after the observer has delivered data at
     * least once.
     */
    private void saveTestData(){
        if(myTestData!=null){
            testAdapterViewModel.new saveMyTestData(testId).execute();
        }
    }

    /**
     * After a pause, restarts the countdown only when IsTimerEnableInBg is set, because only then
     * did onPause cancel it. On other resumes it restarts whenever a timer exists and time
     * remains. The first resume after onCreate has no timer yet, so it does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFromOnPaused) {
            if (isCountDownStarted&&totalmiliseconds!=0&&mCountDownTimer!=null&&IsTimerEnableInBg) {
                startCountDown();
            }
        } else {
            if(isCountDownStarted&&totalmiliseconds!=0&&mCountDownTimer!=null)
            startCountDown();
        }
        isFromOnPaused=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFromOnPaused = true;
        // With IsTimerEnableInBg true the countdown stops while the screen is paused and resumes
        // from totalmiliseconds in onResume. With it false the timer keeps running unless the
        // activity is finishing.
        if(isCountDownStarted&&mCountDownTimer!=null&&(IsTimerEnableInBg||isFinishing())){
            mCountDownTimer.cancel();
        }
    }

    /**
     * When the screen stops with a fragment present and TestList.isTestSubmitted false, saves the
     * remaining milliseconds under the section or whole-test key. Section-wise tests also save the
     * section index. The test is then handed to SynchTestResponseTimeBwTest for server sync.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (testResultObjects != null &&!TestList.isTestSubmitted) {
            if(SessionManager.getInstance(this).getissectionwisetest(testId)){
                saveSectionwiseTestTime(totalmiliseconds);
                // For example, with three sections, a timer that ended in the last one leaves
                // sectioncount at 3, which is saved as 2.
                if (sectioncount >= arrayList.size()) {
                    sectioncount = arrayList.size() - 1;
                }
                saveSectionCount();
            }else {
                saveTestTime(totalmiliseconds);
            }
            new SynchTestResponseTimeBwTest().synchMiddleDataToserver(this, testId);
        }
    }

    /**
     * Inflates the menu but returns false, so Android does not display it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list, menu);
        return false;
    }

    /**
     * The home button goes through the same confirmation as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before leaving instead of calling super. Yes resets the static filter and finishes;
     * finishing makes onPause cancel the timer, and onStop saves progress if the test is
     * unsubmitted.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle(getString(R.string.alert));
        ab.setMessage(R.string.cancel_current_test);
        ab.setPositiveButton(getString(R.string.yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                currentViewType = ALLQUESTIONS;
                finish();
            }
        });
        ab.setNegativeButton(R.string.no_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ab.setIcon(R.drawable.alert);
        ab.show();
    }

    /**
     * Keyed by testId, so each test keeps its own remaining time; apply writes in the background.
     */
    public void saveTestTime(long time) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putLong("TestTime" + testId, time);
        editor.apply();
    }

    /**
     * Returns -1 when nothing is stored, which is the sentinel startCountDown treats as not yet
     * known.
     */
    public long getTestTime() {
        return mprePreferences.getLong("TestTime" + testId, -1);
    }

    public void saveSectionwiseTestTime(long time) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putLong("SectionTestTime" + testId, time);
        editor.apply();
    }

    public void saveSectionCount() {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putInt("sectioncount" + testId, sectioncount);
        editor.apply();
    }

    public long getSectionwiseTestTime() {
        return mprePreferences.getLong("SectionTestTime" + testId, -1);
    }

    /**
     * Defaults to 0, so a new section-wise test starts at its first section.
     */
    public int getSectionCount() {
        return mprePreferences.getInt("sectioncount" + testId, 0);
    }

    /**
     * Clears this test's resume keys through one editor. These are the whole-test time, the
     * section time and index, the per-section keys built from testId plus section ID, and the
     * testId + "Instr" key. The test-wide section keys sit inside the loop, so they are removed
     * only when arrayList holds at least one section.
     */
    public void removeTestInstandTime() {
        SharedPreferences.Editor editor = mprePreferences.edit();
        if (mprePreferences.contains("Section" + testId)) {
            editor.remove("Section" + testId);
        }
        if (mprePreferences.contains("TestTime" + testId)) {
            editor.remove("TestTime" + testId);
        }
        for (TestSectionBean currentdata : arrayList) {
            if (mprePreferences.contains("SectionTestTime" + testId)) {
                editor.remove("SectionTestTime" + testId);
            }
            if (mprePreferences.contains("sectioncount" + testId)) {
                editor.remove("sectioncount" + testId);
            }
            if (mprePreferences.contains(testId + currentdata.getID())) {
                editor.remove(testId + currentdata.getID());
            }
            if (mprePreferences.contains("SectionTest" + testId + currentdata.getID())) {
                editor.remove("SectionTest" + testId + currentdata.getID());
            }
        }
        if (mprePreferences.contains(testId + "Instr")) {
            editor.remove(testId + "Instr");
        }
        editor.apply();
    }

    /**
     * Shows the fragment's connectivity notice when offline and hides it when online, then stops
     * the refresh indicator.
     */
    @Override
    public void onRefresh() {
        if(testResultObjects!=null){
            testResultObjects.showHideInternetConnectivity(Connection.getInstance(this).isOnline()?View.GONE:View.VISIBLE);
        }
        swipeonline.setRefreshing(false);
    }

    /**
     * Fills the spinner with section names and attaches the pager adapter; a blank or missing name
     * becomes "Section N" counting from 1, so an unnamed third section shows "Section 3".
     * Section-wise tests get a locked spinner preselected at sectioncount. An empty list only
     * shows a toast, and any exception is reported as a connection problem.
     */
    private void setData() {
        try {
            if(arrayList!=null&&arrayList.size()>0) {
                languageList = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    languageList[i] = arrayList.get(i).getName();
                    if (languageList[i] == null || languageList[i].trim().equalsIgnoreCase("")) {
                        languageList[i] = "Section " + (i + 1);
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, languageList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tabsdropdown.setAdapter(adapter);
                MyPagerAdapter adapter2;
                adapter2 = new MyPagerAdapter(getSupportFragmentManager(), arrayList);
                pager.setAdapter(adapter2);
                // Sets a 4 dp gap between pages, converted to pixels for the device density.
                int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4, getResources().getDisplayMetrics());
                pager.setPageMargin(pageMargin);
                try {
                    if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
                        tabsdropdown.setEnabled(false);
                        tabsdropdown.setSelection(sectioncount);
                        tabsdropdown.setOnItemSelectedListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(arrayList!=null){
                Toast.makeText(getApplicationContext(),R.string.no_data_found,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not replace the adapter: it points the existing fragment at another section, so
     * testResultObjects must already exist.
     */
    private void setPagerAdapter(String id, int sectionposition) {
         testResultObjects.setObserver(id, sectionposition);
    }


    /**
     * Handles a popup entry by matching its label, ignoring case, against fixed words, so the
     * popup's string resources must equal them. Filter entries act only once the countdown has
     * started and the fragment has loaded; each one sets the header text and opens the question
     * list with its filter code. Language stores the dialog answer as the Hindi flag and calls
     * setFontSize.
     */
    @Override
    public void onSelected(String buttonName) {
        if (buttonName.equalsIgnoreCase("Language")) {
            new TestPlayerDialog().showLanguageDialog(Online_ExamActivity.this, new TestPlayerDialog.DialogListener() {
                @Override
                public void onClick(boolean isYesButtonClick) {
                    if(testResultObjects!=null&&SuperAwesomeCardFragment.isTextinHindiSupported&&isCountDownStarted&&testResultObjects.isLoaded) {
                        SuperAwesomeCardFragment.isTextinHindi = isYesButtonClick;
                        testResultObjects.setFontSize();
                    }
                }
            });
        }
        else if (buttonName.equalsIgnoreCase("Calculator")) {
            CommonUtils.openCalculator(this);
        }
        else if (buttonName.equalsIgnoreCase("All Questions")) {
            if(testResultObjects!=null&&isCountDownStarted&&testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "All Questions";
                testResultObjects.popupQuesList(ALLQUESTIONS,false);
            }
        }
        else if (buttonName.equalsIgnoreCase("Marked Questions")) {
            if(testResultObjects!=null&&isCountDownStarted&&testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "Marked Questions";
                testResultObjects.popupQuesList(MARKED,false);
            }
        }
        else if (buttonName.equalsIgnoreCase("Skipped")) {
            if(testResultObjects!=null&&isCountDownStarted&&testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "Skipped Questions";
                testResultObjects.popupQuesList(SKIPPED,false);
            }
        }
        else if (buttonName.equalsIgnoreCase("UnAttempted")) {
            if(testResultObjects!=null&&isCountDownStarted&&testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "UnAttempted Questions";
                testResultObjects.popupQuesList(UNATTEMPT,false);
            }
        }
        else if (buttonName.equalsIgnoreCase("Attempted")) {
            if(testResultObjects!=null&&isCountDownStarted&&testResultObjects.isLoaded) {
                testResultObjects.selectedTypeHeader = "Attempted Questions";
                testResultObjects.popupQuesList(ATTEMPTED,false);
            }
        }
    }

    /**
     * Shows the filter icon for currentViewType; an unknown code leaves the icon unchanged.
     */
    public void setViewSelected(){
        switch (currentViewType) {
            case SKIPPED:
                image_filter.setImageResource(R.drawable.skip_menu);
                break;
            case UNATTEMPT:
                image_filter.setImageResource(R.drawable.unmark_menu);
                break;
            case MARKED:
                image_filter.setImageResource(R.drawable.marked_menu);
                break;
            case ATTEMPTED:
                image_filter.setImageResource(R.drawable.attempted_menu);
                break;
            case ALLQUESTIONS:
                image_filter.setImageResource(R.drawable.filter_question);
                break;
        }
    }

    /**
     * Runs the ViewModel's count task for this test, passing isQuesPopupList through unchanged.
     */
    public void countQuestionType(boolean isQuesPopupList){
        testAdapterViewModel.new countQuestionsType(isQuesPopupList,testId).execute();
    }

    /**
     * Reports a single page and returns the same fragment every time; the fragment changes section
     * through setObserver rather than by paging.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<TestSectionBean> arrayValue;

        MyPagerAdapter(FragmentManager fm, ArrayList<TestSectionBean> arrayValue) {
            super(fm);
            this.arrayValue = arrayValue;
        }

        @Override
        public int getCount() {
            return 1;
        }

        /**
         * Instructions that are null, empty or shorter than 10 characters are replaced in the bean
         * with "NA" before the fragment receives them. The fragment is built once, and 500 ms
         * later it is bound to the section at sectioncount, which differs from position when a
         * saved section was restored.
         */
        @Override
        public Fragment getItem(int position) {
            TestSectionBean obj = arrayValue.get(position);
            if (obj.getInstruction() == null || obj.getInstruction().equalsIgnoreCase("") || obj.getInstruction().length() < 10) {
                obj.setInstruction("NA");
            }
            if(testResultObjects==null) {
                testResultObjects = SuperAwesomeCardFragment.newInstance(obj.getID(), position, obj.getInstruction());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        testResultObjects.setObserver(arrayList.get(sectioncount).getID(), sectioncount);
                    }
                },500);
            }
            return testResultObjects;
        }
    }

}
